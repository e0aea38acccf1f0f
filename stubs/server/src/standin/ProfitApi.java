/*
 * Part of the stand-in for the app's backend server (not to be had): the profit endpoints.
 */
package standin;

final class ProfitApi {

    static void register(Api api, State state) {
    }
}
