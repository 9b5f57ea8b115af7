// Stand-in for the app's API server: the routes of one area of the app.
package apiserver;

class NeedApi {
    static void register(ApiServer s) {
    }
}
