/*
 * Plain data holder pairing a folder identifier with its name, extending XDTO.
 */
package welvatec.common.modules.conversation.infos;

import welvatec.core.id.XObjectID;
import welvatec.core.info.XDTO;

public class XConversationFolderInfo extends XDTO {
    public XObjectID FolderID;
    public String FolderName;
}
