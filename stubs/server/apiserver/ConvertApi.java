/*
 * Part of the server replacement (ApiServer): the document conversion endpoints: converter_upload_request, converter_upload, converter_task, converter_task_status, result download.
 */
package apiserver;

class ConvertApi {
    static void register(ApiServer s) {
    }
}
