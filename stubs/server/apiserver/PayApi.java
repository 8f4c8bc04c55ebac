/*
 * Part of the server replacement (ApiServer): the membership endpoints: buy_vip, find_order, get_plan_info, get_pay_button_info, share, use_vip.
 */
package apiserver;

class PayApi {
    static void register(ApiServer s) {
    }
}
