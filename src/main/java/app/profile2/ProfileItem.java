/*
 * Declares no members, so implementing it requires no methods.
 */
package app.profile2;

public interface ProfileItem {
}
