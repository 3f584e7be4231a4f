/*
 * Result holder pairing a status with the filesystem info it accompanies.
 */
package welvatec.common.modules.cs.infos;

import welvatec.core.info.XDTO;

public class XCSGetFilesystemResultInfo extends XDTO {
    public XCSStatusInfo StatusInfo;
    public XCSFilesystemInfo FilesystemInfo;
}
