/*
 * Wraps a protected Gson JsonObject and serializes it with toJsonString.
 */
package unnamed;

import com.google.gson.JsonObject;

public class JsonParams {
    protected JsonObject json = new JsonObject();

    public String toJsonString(){
        return json.toString();
    }

}
