/*
 * Part of the stand-in for the app's backend server (not to be had): the home endpoints.
 */
package standin;

final class HomeApi {

    static void register(Api api, State state) {
    }
}
