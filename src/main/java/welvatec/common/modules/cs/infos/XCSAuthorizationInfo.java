/*
 * Data holder carrying state data, a server identifier and an updater of user field values.
 */
package welvatec.common.modules.cs.infos;

import welvatec.common.modules.cs.updaters.XCSServerFieldUpdater;
import welvatec.core.id.XObjectID;
import welvatec.core.info.XDTO;

public class XCSAuthorizationInfo extends XDTO {
    public String StateData;
    public XObjectID CSServerID;
    public XCSServerFieldUpdater UserFieldValues;
}
