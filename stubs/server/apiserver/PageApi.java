/*
 * Part of the server replacement (ApiServer): the H5 pages under ApiUrls.h5Url, as plain pages.
 */
package apiserver;

class PageApi {
    static void register(ApiServer s) {
    }
}
