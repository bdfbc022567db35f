// Stands in for one endpoint of the app's backend: answers the requests to one path.
package com.ralmerex.backend;

public interface Handler {

    /**
     * Runs with the state locked, so a handler reads and changes it freely.
     */
    Reply handle(Request request, State state) throws Exception;
}
