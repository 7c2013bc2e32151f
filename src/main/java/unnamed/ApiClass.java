package unnamed;

import com.syvatix.rent.app.model.SyvaTixAPI;

/**
 * The interface whose methods RequestHandler looks up by name and invokes on the chosen source;
 * both sources (the REST proxy and MockSyvaTixAPI) implement it.
 */
public class ApiClass {

    public static final String apiClassName = SyvaTixAPI.class.getName();

}
