/*
 * Part of the server replacement (ApiServer): the account endpoints: send_code, login, me, bind_phone.
 */
package apiserver;

class AccountApi {
    static void register(ApiServer s) {
    }
}
