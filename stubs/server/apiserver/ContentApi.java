/*
 * Part of the server replacement (ApiServer): the content endpoints: get_wenan_type_list, get_wenan_list, downloadable files, translation.
 */
package apiserver;

class ContentApi {
    static void register(ApiServer s) {
    }
}
