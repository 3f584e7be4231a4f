/*
 * Plain data holder recording a user identifier with the state and date of its last activity.
 */
package welvatec.common.modules.conversation.infos;

import java.util.Date;

import welvatec.core.id.XObjectID;
import welvatec.core.info.XDTO;

public class XConversationMemberActiveInfo extends XDTO {
    public XObjectID UserID;
    public int LastActiveStates;
    public Date LastActiveDate;
}
