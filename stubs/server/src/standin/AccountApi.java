/*
 * Part of the stand-in for the app's backend server (not to be had): the account endpoints.
 */
package standin;

final class AccountApi {

    static void register(Api api, State state) {
    }
}
