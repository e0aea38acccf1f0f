/*
 * Part of the stand-in for the app's backend server (not to be had): the wallet endpoints.
 */
package standin;

final class WalletApi {

    static void register(Api api, State state) {
    }
}
