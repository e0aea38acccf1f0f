/*
 * Part of the stand-in for the app's backend server (not to be had): the trade endpoints.
 */
package standin;

final class TradeApi {

    static void register(Api api, State state) {
    }
}
