package unnamed;

/** This request represents a http PUT request. */
public class PutRequest extends ApiRequest {

  public PutRequest(
          HttpService http,
          String url,
          String body,
          RequestCallback requestCallback) {
    super(http, url, body, requestCallback, HttpMethod.PUT);
  }

}
