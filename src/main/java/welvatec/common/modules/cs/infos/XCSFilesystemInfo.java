package welvatec.common.modules.cs.infos;

import welvatec.core.info.XDTO;

/**
 * The filesystem of a CS server.
 */
public class XCSFilesystemInfo extends XDTO {
}
