/*
 * Declares one conversion that turns a ResponseData into a MappedRequest.
 */
package unnamed;

public interface RequestMapper {

    MappedRequest map(ResponseData response);
}
