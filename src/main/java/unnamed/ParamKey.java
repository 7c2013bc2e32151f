package unnamed;

/**
 * Names of the tracking request's query parameters, the keys a ParamsBuilder stores them under.
 */
public enum ParamKey {
    SITE_ID("idsite"),
    RECORD("rec"),
    USER_ID("uid"),
    URL_PATH("url"),
    ACTION_NAME("action_name");

    private final String value;

    ParamKey(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
