/*
 * Part of the stand-in for the app's backend server (not to be had): the agent endpoints.
 */
package standin;

final class AgentApi {

    static void register(Api api, State state) {
    }
}
