/*
 * Pairs an outcome code from XCSStatusEnum with a message string.
 */
package welvatec.common.modules.cs.infos;

import welvatec.common.modules.cs.enums.XCSStatusEnum;

public class XCSStatusInfo {
    public XCSStatusEnum Status;
    public String Message;
}
