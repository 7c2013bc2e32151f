package unnamed;

/**
 * Where the app's data comes from. DataProvider.getDefaultDataAPI switches on DATA_API_TYPE
 * (DATA_API: DataAPI with its member-token handling; MOCK: MockSyvaTixAPI directly), and DataAPI
 * sends its calls to DATA_SOURCE (SERVER: the REST server; MOCK: MockSyvaTixAPI).
 */
public class GlobalSetting {

    public enum DataApiType {
        DATA_API,
        SERVER,
        MOCK
    }

    public static DataApiType DATA_API_TYPE = DataApiType.DATA_API;

    public static DataApiType DATA_SOURCE = DataApiType.SERVER;

}
