/*
 * Part of the stand-in for the app's backend server (not to be had): the merchant endpoints.
 */
package standin;

final class MerchantApi {

    static void register(Api api, State state) {
    }
}
