/*
 * Three outcome codes: success, error, and OAuth not authorized.
 */
package welvatec.common.modules.cs.enums;

public enum XCSStatusEnum {
    SUCCESS,
    OAUTH_NOT_AUTHORIZED,
    ERROR;
}
