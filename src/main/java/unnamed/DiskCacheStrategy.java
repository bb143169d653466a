/*
 * Has no members; BaseRequestOptions stores an instance as its disk cache setting.
 */
package unnamed;

public class DiskCacheStrategy {
}
