/*
 * Part of the stand-in for the app's backend server (not to be had): the terminal endpoints.
 */
package standin;

final class TerminalApi {

    static void register(Api api, State state) {
    }
}
