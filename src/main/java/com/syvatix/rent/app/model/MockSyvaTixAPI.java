/*
 * Stands in for the app's remote service. Each request method starts a worker thread that
 * assembles a canned response object, either by setting fields in code or by parsing inline JSON
 * with Gson, and then hands that object to the caller's Retrofit callback through a Handler bound
 * to the main looper. The constructor must run first, because it creates that Handler from the
 * supplied Context. getHousesForRent also uses the Context to open a raw resource, which
 * LatLngFakeDataReader turns into base coordinates that are multiplied into a larger grid. Shared
 * state is limited to the two instance fields and the static demoImageList, which several methods
 * index modulo its size to pick pictures. A few methods shape their output from arguments such as
 * start, count, rentStatus, categoryID, rentID or memberToken; the rest return identical content
 * on every call.
 */
package com.syvatix.rent.app.model;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.gson.AgentMobileResult;
import com.syvatix.rent.app.model.gson.CallLog;
import com.syvatix.rent.app.model.gson.CommunityBuildingName;
import com.syvatix.rent.app.model.gson.Information;
import com.syvatix.rent.app.model.gson.InformationUpdateResult;
import com.syvatix.rent.app.model.gson.InformationUpdateUnreadEvent;
import com.syvatix.rent.app.model.gson.InformationUpdateUnreadLeaseExpiry;
import com.syvatix.rent.app.model.gson.InformationUpdateUnreadMessage;
import com.syvatix.rent.app.model.gson.InformationUpdateUnreadPayDate;
import com.syvatix.rent.app.model.gson.InformationUpdateUnreadPublishDue;
import com.syvatix.rent.app.model.gson.InformationUpdateUnreadRecommend;
import com.syvatix.rent.app.model.gson.Initial;
import com.syvatix.rent.app.model.gson.PermissionsResult;
import com.syvatix.rent.app.model.gson.PushToken;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.RoadName;
import com.syvatix.rent.app.model.gson.SchoolName;
import com.syvatix.rent.app.model.gson.SettingsResult;
import com.syvatix.rent.app.model.gson.SettingsUpdateObject;
import com.syvatix.rent.app.model.gson.landlord.House;
import com.syvatix.rent.app.model.gson.landlord.Houses;
import com.syvatix.rent.app.model.gson.landlord.LandlordMessage;
import com.syvatix.rent.app.model.gson.landlord.LandlordMessages;
import com.syvatix.rent.app.model.gson.landlord.Message;
import com.syvatix.rent.app.model.gson.landlord.PostResult;
import com.syvatix.rent.app.model.gson.landlord.Reminder;
import com.syvatix.rent.app.model.gson.landlord.RentalData;
import com.syvatix.rent.app.model.gson.landlord.TodayNews;
import com.syvatix.rent.app.model.gson.landlord.TransactionReturn;
import com.syvatix.rent.app.model.gson.landlord.UpdateType;
import com.syvatix.rent.app.model.gson.landlord.VerifiedData;
import com.syvatix.rent.app.model.gson.member.MemberAnonymousLoginResult;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeObject;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeResult;
import com.syvatix.rent.app.model.gson.member.MemberCreateObject;
import com.syvatix.rent.app.model.gson.member.MemberForgetPasswordObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;
import com.syvatix.rent.app.model.gson.member.MemberLogoutResult;
import com.syvatix.rent.app.model.gson.tenant.KeywordSearchCompletion;
import com.syvatix.rent.app.model.gson.tenant.KeywordSearchCompletionResult;
import com.syvatix.rent.app.model.gson.tenant.LivingFunctions;
import com.syvatix.rent.app.model.gson.tenant.TenantMessage;
import com.syvatix.rent.app.model.gson.tenant.TenantMessageCreateResult;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaCreateObject;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaCreateResult;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaDeleteResult;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaDetail;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaList;
import com.syvatix.rent.app.model.gson.tenant.favorites.Favorite;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateObject;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateResult;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteDeleteResult;
import com.syvatix.rent.app.model.gson.tenant.favorites.Favorites;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRent;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRentDetail;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForSell;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForRent;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForSell;
import com.syvatix.rent.app.model.gson.tenant.houses.Picture;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * Implements SyvaTixAPI without any network request. Each call starts a new thread, builds a
 * fixed result (usually parsed by Gson from inline JSON), sleeps for a set delay, then posts
 * callback.success(result, null) to the main looper through mHandler. Callbacks therefore always
 * run on the main thread. Across calls they arrive in order of delay, not in order of request.
 * failure is never invoked, and the Response argument is always null. Request arguments are
 * ignored unless a method's comment says otherwise. The anonymous threads read parameters such as
 * callback directly, so those parameters must stay effectively final.
 */
public class MockSyvaTixAPI implements SyvaTixAPI
{
  /**
   * Used only for resource access. getHousesForRent opens R.raw.fake_gps_coordinates through it on
   * a worker thread. The field is public and non-final, so reassigning it after construction
   * changes which resources that call reads.
   */
  public Context mContext;
  /**
   * Created once in the constructor and shared by every concurrent worker thread. Handler.post
   * accepts calls from any thread, so the workers need no locking around it. Each post queues a
   * Runnable on the main looper in arrival order.
   */
  public Handler mHandler;
  /**
   * Pool of picture URLs filled by the static block below. Callers choose an entry with index %
   * size(), so with ten entries house 13 gets entry 3. The final modifier fixes only the
   * reference: adding entries changes those picks, and emptying the list would make the modulo
   * divide by zero and throw ArithmeticException.
   */
  public static final ArrayList<String> demoImageList = new ArrayList<String>();
  /**
   * Runs once when the class is loaded, before any instance method can read the list, so every
   * modulo lookup sees ten entries unless other code mutates the list later.
   */
  static
  {
    demoImageList.add("https://farm6.staticflickr.com/5092/5388656060_80fdef219a_b.jpg");
    demoImageList.add("https://farm6.staticflickr.com/5172/5388053637_ba77c0b486_b.jpg");
    demoImageList.add("https://farm6.staticflickr.com/5093/5388058111_cbf80b7902_b.jpg");
    demoImageList.add("https://farm6.staticflickr.com/5133/5388652594_ce85c25084_b.jpg");
    demoImageList.add("https://farm6.staticflickr.com/5294/5388653730_73ea27ca08_b.jpg");
    demoImageList.add("https://farm6.staticflickr.com/5015/5388054365_288cf72f15_b.jpg");
    demoImageList.add("https://farm6.staticflickr.com/5214/5388052993_efdcb497f3_b.jpg");
    demoImageList.add("https://farm6.staticflickr.com/5096/5388654584_6c1d0f8475_b.jpg");
    demoImageList.add("https://farm6.staticflickr.com/5300/5388048563_61c3bd3306_b.jpg");
    demoImageList.add("https://farm6.staticflickr.com/5255/5388053979_5c36bf3fe0_b.jpg");
  }
  /**
   * Public, static and non-final, so reassigning it changes the value for every holder of the
   * class in the process.
   */
  public static String memberAvatarUrl = "http://4.bp.blogspot.com/-XZIHqICFQN8/UfTd16QdT7I/AAAAAAAAD8c/H_8uuChyfcw/s1600/review_miniondave_1.jpg";

  /**
   * Default city and area pair, held as mutable statics. The IDs match the Addr_CityID and
   * Addr_AreaID values that getSearchCriteria returns, and the display names match its
   * Addr_CityShow and Addr_AreaShow. A caller seeding filters from these statics therefore sees
   * the same selection as that canned criteria.
   */
  public static String cityID = "0000";
  public static String cityName = "台北市";
  public static int areaID = 3;
  public static String areaName = "中山區";

  /**
   * Turns a JSON array of objects with lat and lng members into LatLng values, in array order. It
   * does not close the stream it reads; getHousesForRent closes it in a finally block after read
   * returns.
   */
  public static class LatLngFakeDataReader
  {
    /**
     * The regex anchor \A matches only at the very start of input. Used as the Scanner delimiter,
     * it means no delimiter occurs after the first character, so next() returns the whole
     * remaining stream as one token.
     */
    public static final String REGEX_INPUT_BOUNDARY_BEGINNING = "\\A";

    /**
     * Returns the coordinates in array order, or null if any element is not an object or lacks a
     * numeric lat or lng, because the JSONException discards the entries parsed so far. An empty
     * array "[]" yields an empty list. An empty stream is different: Scanner.next() then throws
     * NoSuchElementException, which is not caught here.
     */
    public List<LatLng> read(InputStream is)
    {
      List<LatLng> coordinates = new ArrayList<LatLng>();

      try
      {
        // read the whole stream as one string
        String json = new Scanner(is).useDelimiter(REGEX_INPUT_BOUNDARY_BEGINNING).next();
        // parse the coordinate array
        JSONArray latLngJSONArray = new JSONArray(json);
        double latitude, longitude;
        for (int i = 0; i < latLngJSONArray.length(); i++)
        {
          // getJSONObject throws JSONException when an element is a number, string or nested array
          // rather than an object, which ends parsing with a null result.
          JSONObject latLngInfo = latLngJSONArray.getJSONObject(i);
          // getDouble also accepts numeric strings such as "25.05" and throws JSONException for a
          // missing key. The keys read are exactly "lat" and "lng".
          latitude = latLngInfo.getDouble("lat");
          longitude = latLngInfo.getDouble("lng");
          coordinates.add(new LatLng(latitude, longitude));
        }
      }
      catch (JSONException e)
      {
        // The exception is only logged. Returning null rather than a partial list matters to the
        // caller: getHousesForRent iterates the result directly, so a malformed resource gives a
        // NullPointerException on its worker thread and no callback is posted.
        e.printStackTrace();
        return null;
      }

      return coordinates;
    }
  }

  /**
   * getMainLooper is used instead of the calling thread's looper, so the mock can be built on any
   * thread and still deliver every result on the main thread.
   */
  public MockSyvaTixAPI(Context context)
  {
    mContext = context;
    mHandler = new Handler(context.getMainLooper());
  }

  /**
   * Not part of the interface. It waits two seconds and then delivers a bare Object that carries
   * no data, so only the timing of success has meaning to the caller.
   */
  public void fakeDataLoading(final Callback<Object> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Object obj = new Object();

        try
        {
          // Two seconds is the default simulated latency here. Other methods use 200 ms, one
          // second or five seconds, and getHouseForRent does not sleep at all.
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          // An interrupt only shortens the wait: the exception is logged and execution falls
          // through to the post, so the callback still fires with the same result.
          e.printStackTrace();
        }

        // Posting, rather than calling success here, moves the call from this worker thread to the
        // main looper. Calling it directly would run the caller's UI code on the worker.
        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(obj, null);
          }
        });
      }
    }.start();
  }

  /**
   * Reports that publishing is allowed, with an empty message, after two seconds, whatever member
   * token is passed.
   */
  @Override
  public void getPermissions(
      @Header("X-HR-Member-Token") String memberToken,
      final Callback<PermissionsResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        // mock
        final PermissionsResult permissionResult = new PermissionsResult();
        permissionResult.setMessage("");
        // The publish permission is fixed at true, so no caller of this mock ever reaches a branch
        // that handles a refused permission.
        permissionResult.setPublish(true);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(permissionResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Returns the same five road entries, all sharing one ZIP code, whatever area, keyword, start or
   * count is requested. Total is 5, equal to the length of Results.
   */
  @Override
  public void getRoadName(
      @Query("MemberToken") String memberToken,
      @Query("Start") int start,
      @Query("Count") int count,
      @Query("AreaID") int areaID,
      @Query("Keyword") String keyword,
      Callback<RoadName> callback)
  {
    new Thread()
    {
      public void run()
      {
        // Parsing happens on the worker thread before the sleep, so a mismatch between this JSON
        // and RoadName's fields surfaces there. Gson ignores JSON keys that have no matching field
        // and leaves fields absent from the JSON at their default values.
        final RoadName road = new Gson().fromJson(
            "{\n" +
                "  \"Message\" : \"\",\n" +
                "  \"Results\" : [\n" +
                "    {\n" +
                "      \"RoadID\" : \"000099\",\n" +
                "      \"RoadShow\" : \"內湖郵局\",\n" +
                "      \"ZipCode\" : \"114\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"RoadID\" : \"000100\",\n" +
                "      \"RoadShow\" : \"內湖郵政信箱\",\n" +
                "      \"ZipCode\" : \"114\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"RoadID\" : \"000101\",\n" +
                "      \"RoadShow\" : \"內湖路一段\",\n" +
                "      \"ZipCode\" : \"114\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"RoadID\" : \"000102\",\n" +
                "      \"RoadShow\" : \"內湖路二段\",\n" +
                "      \"ZipCode\" : \"114\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"RoadID\" : \"000103\",\n" +
                "      \"RoadShow\" : \"內湖路三段\",\n" +
                "      \"ZipCode\" : \"114\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"Total\" : 5\n" +
                "}",
            RoadName.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(road, null);
          }
        });
      }
    }.start();
  }

  /**
   * Builds six favorites with favorite IDs and rent IDs 0 to 5. Order and location are ignored, so
   * the list order is the same on every call.
   */
  @Override
  public void getFavorites(
      @Header("X-HR-Member-Token") String memberToken,
      @Query("Order") int order,
      @Query("Latitude") double lastLatitude,
      @Query("Longitude") double lastLongitude,
      Callback<Favorites> callback)
  {
    new Thread()
    {
      public void run()
      {
        final ArrayList<Favorite> results = new ArrayList<>();
        final Favorites favorites = new Favorites();

        // Six is below the ten-entry image pool, so i % size() equals i here and each favorite
        // gets a different picture, entries 0 to 5.
        for (int i = 0; i < 6; i++)
        {
          int index = i % demoImageList.size();
          String image = demoImageList.get(index);

          Favorite favorite = new Favorite();
          favorite.setFavoriteID(i);
          favorite.setRentID(i);
          favorite.setCaseName("世貿美屋裝潢");
          favorite.setAddressShow("台北市大安區敦化南路");
          favorite.setPriceRental(40000);
          favorite.setLevelGround(28.95);
          favorite.setLayoutShow("0房(室)1廳1衛");
          favorite.setCaseTypeShow("無電梯公寓");
          favorite.setFlag(1L);
          favorite.setPicture(image);
          favorite.setMemo("我很喜歡這個房子！");
          // CreateTime is stamped with the device's current time in its default time zone, so it
          // changes between calls while every other field stays fixed. A new SimpleDateFormat is
          // made per item, so no instance of that non-thread-safe class is shared between
          // concurrent worker threads.
          favorite.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
          results.add(favorite);
        }

        // The list is complete before the sleep starts, so the object handed to the main thread is
        // not modified afterwards by this worker.
        favorites.setResults(results);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(favorites, null);
          }
        });
      }
    }.start();
  }

  /**
   * Reports fixed unread counts for six categories after five seconds. A two-second call issued at
   * the same moment therefore completes first, even if it was requested later.
   */
  @Override
  public void getInformation(
      @Header("X-HR-Member-Token") String memberToken,
      Callback<Information> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Information information = new Information();
        // The counts 1, 2, 3, 1, 2 and 4 are constants. The update methods below store nothing, so
        // a later getInformation reports the same counts after any update.
        information.setUnreadEvent(1);
        information.setUnreadRecommend(2);
        information.setUnreadPayDate(3);
        information.setUnreadLeaseExpiry(1);
        information.setUnreadMessage(2);
        information.setUnreadPublishDue(4);

        try
        {
          Thread.sleep(5000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(information, null);
          }
        });
      }
    }.start();
  }

  /**
   * The request body is dropped. This method and the five sibling update methods all delegate to
   * updateInformation, so all six share one response text and a one-second delay.
   */
  @Override
  public void updateUnreadEvent(
      @Header("X-HR-Member-Token") String memberToken,
      @Body InformationUpdateUnreadEvent unreadEvent,
      Callback<InformationUpdateResult> callback)
  {
    updateInformation(callback);
  }

  @Override
  public void updateUnreadRecommend(
      @Header("X-HR-Member-Token") String memberToken,
      @Body InformationUpdateUnreadRecommend unreadRecommend,
      Callback<InformationUpdateResult> callback)
  {
    updateInformation(callback);
  }

  @Override
  public void updateUnreadPayDate(
      @Header("X-HR-Member-Token") String memberToken,
      @Body InformationUpdateUnreadPayDate unreadPayDate,
      Callback<InformationUpdateResult> callback)
  {
    updateInformation(callback);
  }

  @Override
  public void updateUnreadExpiry(
      @Header("X-HR-Member-Token") String memberToken,
      @Body InformationUpdateUnreadLeaseExpiry unreadLeaseExpiry,
      Callback<InformationUpdateResult> callback)
  {
    updateInformation(callback);
  }

  @Override
  public void updateUnreadMessage(
      @Header("X-HR-Member-Token") String memberToken,
      @Body InformationUpdateUnreadMessage unreadMessage,
      Callback<InformationUpdateResult> callback)
  {
    updateInformation(callback);
  }

  @Override
  public void updateUnreadPublishDue(
      @Header("X-HR-Member-Token") String memberToken,
      @Body InformationUpdateUnreadPublishDue unreadPublishDue,
      Callback<InformationUpdateResult> callback)
  {
    updateInformation(callback);
  }

  /**
   * Shared body of the six unread-count updates. It receives only the callback and answers with a
   * fixed success message after one second. No state is kept, so the counts reported by
   * getInformation are unaffected.
   */
  private void updateInformation(final Callback<InformationUpdateResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final InformationUpdateResult result = new InformationUpdateResult();
        result.setMessage("Updated successfully");

        try
        {
          // One second, half the default delay, so an update issued right after a two-second read
          // can complete before that read.
          Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(result, null);
          }
        });
      }
    }.start();
  }

  /**
   * Assembles three lists of three items each, messages, landlord favorites and reminders, in one
   * loop. For each i, the message and the favorite share rent ID 774576 + i, so both lists point
   * at the same three listings.
   */
  @Override
  public void getTodayNews(
      @Header("X-HR-Member-Token") String memberToken,
      Callback<TodayNews> callback)
  {
    new Thread()
    {
      public void run()
      {
        final TodayNews todayNews = new TodayNews();

        ArrayList<Message> messages = new ArrayList<>();
        // Fully qualified because the simple name Favorite is already imported for the tenant
        // favorites type. The two classes are distinct and are not interchangeable.
        ArrayList<com.syvatix.rent.app.model.gson.landlord.Favorite> favorites = new ArrayList<>();
        ArrayList<Reminder> reminders = new ArrayList<>();

        todayNews.setMessage("今日最新消息");
        // These unread counts, 3 messages and 4 publish-due, are set independently of
        // getInformation, which reports 2 and 4 for the same categories, so the two screens can
        // disagree.
        todayNews.setUnreadMessage(3);
        todayNews.setUnreadPublishDue(4);

        for (int i = 0; i < 3; i++)
        {
          Message message = new Message();
          // Message IDs run 123, 124 and 125 for i = 0, 1 and 2.
          message.setMessageID(123 + i);
          message.setMessageDesc("吉房出租！快來承福~~~男高升、女配得郎君" +
              "我想看屋我想看屋我想看屋我想看屋我想看屋我想看屋我想看屋我想看屋" +
              "我想看屋我想看屋我想看屋我想看屋我想看屋我想看屋我想看屋" +
              "吉房出租！快來承福~~~男高升、女配得郎君" +
              "吉房出租！快來承福~~~男高升、女配得郎君" +
              "吉房出租！快來承福~~~男高升、女配得郎君" +
              "吉房出租！快來承福~~~男高升、女配得郎君");
          message.setUserLastName("李");
          message.setUserFirstName("大仁");
          message.setUserGender(1);
          message.setRentID(774576 + i);
          message.setCaseName("吉房出租！快來承福~~~男高升、女配得郎君");
          message.setCaseNumber("CC774576");
          message.setCreateTime("2014-05-1 02:06:57");
          messages.add(message);

          com.syvatix.rent.app.model.gson.landlord.Favorite favorite =
              new com.syvatix.rent.app.model.gson.landlord.Favorite();
          favorite.setFavoriteID(235 + i);
          favorite.setRentID(774576 + i);
          favorite.setCaseName("吉房出租！快來承福~~~男高升、女配得郎君");
          favorite.setCaseNumber("CC774576");
          // FavoriteCount equals i, so the three entries show counts 0, 1 and 2.
          favorite.setFavoriteCount(i);
          // Only the first favorite gets a null picture, so consumers of this result see both the
          // missing-picture case and the image case.
          if (i == 0)
            favorite.setPicture(null);
          else
            favorite.setPicture("https://farm6.staticflickr.com/5255/5388053979_5c36bf3fe0_b.jpg");
          favorites.add(favorite);

          Reminder reminder = new Reminder();
          // Reminder rent IDs are 245 to 247, unrelated to the 774576-based IDs of the messages
          // and favorites.
          reminder.setRentID(245 + i);
          reminder.setCaseName("★獨立電表，自己省電費最實在！★屋外熱水器最安全★");
          reminder.setCaseNumber("CC735030");
          reminder.setAvailableShow("明日");
          reminders.add(reminder);
        }

        // The three lists are attached only after the loop fills them, and each list is a fresh
        // ArrayList per call, so concurrent calls never share them.
        todayNews.setMessages(messages);
        todayNews.setFavorites(favorites);
        todayNews.setReminders(reminders);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(todayNews, null);
          }
        });
      }
    }.start();
  }

  /**
   * Returns all three notification switches as true. updateSettings stores nothing, so changes
   * made through it never appear here.
   */
  @Override
  public void getSettings(
      @Header("X-HR-Member-Token") String memberToken,
      Callback<SettingsResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final SettingsResult result = new Gson().fromJson(
            "{\n" +
                "  \"Message\": \"\",\n" +
                "  \"NotifyEvent\": true,\n" +
                "  \"NotifyPayDate\": true,\n" +
                "  \"NotifyMessage\": true\n" +
                "}",
            SettingsResult.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(result, null);
          }
        });
      }
    }.start();
  }

  /**
   * Acknowledges any settings object with an empty message after two seconds. The body is not
   * stored.
   */
  @Override
  public void updateSettings(
      @Header("X-HR-Member-Token") String memberToken,
      @Body SettingsUpdateObject settingsUpdateObject,
      Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result settingsResult = new Result();
        settingsResult.setMessage("");

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(settingsResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Only categoryID selects data. Each of categories 1 to 6 maps to one fixed JSON result set
   * whose coordinates lie close together, while start, count, search mode, location and rent ID
   * are ignored.
   */
  @Override
  public void getPOIs(
      @Header("X-HR-Member-Token") String memberToken,
      @Query("Start") int start,
      @Query("Count") int count,
      @Query("SearchMode") int searchMode,
      @Query("Latitude") double lastLatitude,
      @Query("Longitude") double lastLongitude,
      @Query("RentID") String rentID,
      @Query("Category") int categoryID,
      Callback<LivingFunctions> callback)
  {
    new Thread()
    {
      public void run()
      {
        // Starts as null, so a category outside 1 to 6 leaves it unchanged through the switch.
        // Gson.fromJson returns null for a null string, and the callback then receives a null
        // LivingFunctions.
        String json = null;
        switch (categoryID)
        {
          // Category 1 has Total 6, matching its six results. Its ObjID 14655 also appears in
          // category 6, so entries keyed by ObjID across categories can collide.
          case 1:
            json =
                "{\"Message\":\"\",\"Total\":6,\"Results\":[{\"ObjID\":\"10283\",\"ObjShow\":\"固特異輪胎昶新輪胎\",\"Phone\":\"02-27811512\",\"Address\":\"台北市中山區長安東路二段154之2號\",\"Latitude\":25.048265,\"Longitude\":121.538771},{\"ObjID\":\"14655\",\"ObjShow\":\"中山大同保管場\",\"Phone\":\"0800-890808\",\"Address\":\"台北市中山區龍江路126號\",\"Latitude\":25.053505,\"Longitude\":121.54056},{\"ObjID\":\"185963\",\"ObjShow\":\"普利司通順道輪胎\",\"Phone\":\"02-27121259\",\"Address\":\"台北市中山區龍江路147之2號\",\"Latitude\":25.053884,\"Longitude\":121.540625},{\"ObjID\":\"12925\",\"ObjShow\":\"NISSAN誠隆復興展示中心\",\"Phone\":\"02-27175800\",\"Address\":\"台北市中山區復興北路154之1號\",\"Latitude\":25.053185,\"Longitude\":121.54373},{\"ObjID\":\"5887\",\"ObjShow\":\"捷運南京東路站\",\"Phone\":\"02-21812345\",\"Address\":\"台北市中山區南京東路三段253號\",\"Latitude\":25.051891,\"Longitude\":121.543961},{\"ObjID\":\"175476\",\"ObjShow\":\"捷運南京東路站出口\",\"Phone\":\"\",\"Address\":\"台北市松山區\",\"Latitude\":25.052434,\"Longitude\":121.544507}]}";
            break;
          case 2:
            // From category 2 on, Total exceeds the number of results listed, which is 20 in each
            // case. Total is 223 here, and 108, 55, 77 and 28 for categories 3 to 6. Category 2
            // also shares ObjIDs 131070 and 131900 with category 6.
            json =
                "{\"Message\":\"\",\"Total\":223,\"Results\":[{\"ObjID\":\"15428\",\"ObjShow\":\"新都里瀧四店\",\"Phone\":\"02-25017000\",\"Address\":\"台北市中山區建國北路一段80號B1樓\",\"Latitude\":25.049373,\"Longitude\":121.536432},{\"ObjID\":\"51766\",\"ObjShow\":\"7-ELEVEN新寶門市\",\"Phone\":\"02-25079128\",\"Address\":\"台北市中山區建國北路一段136號\",\"Latitude\":25.050911,\"Longitude\":121.536434},{\"ObjID\":\"19971\",\"ObjShow\":\"洪師父麵食棧\",\"Phone\":\"02-25006850\",\"Address\":\"台北市中山區建國北路二段72號\",\"Latitude\":25.054943,\"Longitude\":121.536481},{\"ObjID\":\"183941\",\"ObjShow\":\"台灣聯通長安場\",\"Phone\":\"\",\"Address\":\"台北市中山區建國北路一段41號\",\"Latitude\":25.048174,\"Longitude\":121.537082},{\"ObjID\":\"50554\",\"ObjShow\":\"7-ELEVEN建欣門市\",\"Phone\":\"02-25178362\",\"Address\":\"台北市中山區建國北路二段65號\",\"Latitude\":25.055907,\"Longitude\":121.537205},{\"ObjID\":\"131070\",\"ObjShow\":\"台北市松江消防隊\",\"Phone\":\"02-25178353\",\"Address\":\"台北市中山區建國北路二段39號\",\"Latitude\":25.055681,\"Longitude\":121.537219},{\"ObjID\":\"131900\",\"ObjShow\":\"台北市中山消防隊\",\"Phone\":\"02-25178832\",\"Address\":\"台北市中山區建國北路二段39號\",\"Latitude\":25.055633,\"Longitude\":121.537219},{\"ObjID\":\"78792\",\"ObjShow\":\"台北建北郵局\",\"Phone\":\"02-25020944\",\"Address\":\"台北市中山區建國北路二段33號\",\"Latitude\":25.055075,\"Longitude\":121.537225},{\"ObjID\":\"183880\",\"ObjShow\":\"嘟嘟房首都飯店站\",\"Phone\":\"02-25174895\",\"Address\":\"台北市中山區建國北路二段7號B2\",\"Latitude\":25.052732,\"Longitude\":121.537226},{\"ObjID\":\"15418\",\"ObjShow\":\"三四味屋\",\"Phone\":\"02-25150339\",\"Address\":\"台北市中山區南京東路三段2號\",\"Latitude\":25.05176,\"Longitude\":121.53723},{\"ObjID\":\"82562\",\"ObjShow\":\"永豐商業銀行國際金融業務分行\",\"Phone\":\"02-25082288\",\"Address\":\"台北市中山區建國北路二段9之1號3樓\",\"Latitude\":25.053098,\"Longitude\":121.537252},{\"ObjID\":\"82563\",\"ObjShow\":\"永豐商業銀行台北分行\",\"Phone\":\"02-25082288\",\"Address\":\"台北市中山區建國北路二段9之1號1樓~B1\",\"Latitude\":25.053098,\"Longitude\":121.537252},{\"ObjID\":\"82850\",\"ObjShow\":\"台新國際商業銀行國外部\",\"Phone\":\"02-25056966\",\"Address\":\"台北市中山區建國北路二段17號2樓\",\"Latitude\":25.054158,\"Longitude\":121.537281},{\"ObjID\":\"82851\",\"ObjShow\":\"台新國際商業銀行國際金融業務分行\",\"Phone\":\"02-25056966\",\"Address\":\"台北市中山區建國北路二段17號2樓\",\"Latitude\":25.054158,\"Longitude\":121.537281},{\"ObjID\":\"82852\",\"ObjShow\":\"台新國際商業銀行建北分行\",\"Phone\":\"02-25056966\",\"Address\":\"台北市中山區建國北路二段17號1~3樓\",\"Latitude\":25.054158,\"Longitude\":121.537281},{\"ObjID\":\"7997\",\"ObjShow\":\"便利停車場建國站\",\"Phone\":\"02-25048176\",\"Address\":\"台北市中山區建國北路二段11巷內\",\"Latitude\":25.05357458,\"Longitude\":121.5372995},{\"ObjID\":\"44989\",\"ObjShow\":\"萊爾富北市山華店\",\"Phone\":\"02-25170029\",\"Address\":\"台北市中山區長春路208號\",\"Latitude\":25.05464,\"Longitude\":121.537382},{\"ObjID\":\"15748\",\"ObjShow\":\"頂呱呱建國店\",\"Phone\":\"02-25073948\",\"Address\":\"台北市中山區南京東路三段19號\",\"Latitude\":25.052183,\"Longitude\":121.537553},{\"ObjID\":\"19871\",\"ObjShow\":\"Amaronoi's小義大利\",\"Phone\":\"02-25076967\",\"Address\":\"台北市中山區長春路220號\",\"Latitude\":25.054632,\"Longitude\":121.537672},{\"ObjID\":\"7165\",\"ObjShow\":\"合興南京東路停車場\",\"Phone\":\"\",\"Address\":\"台北市中山區建國北路二段3巷17號B4樓\",\"Latitude\":25.052652,\"Longitude\":121.537759}]}";
            break;
          case 3:
            // Category 3 has two entries with different ObjIDs but the same name, address and
            // coordinates, so markers drawn from it overlap exactly.
            json =
                "{\"Message\":\"\",\"Total\":108,\"Results\":[{\"ObjID\":\"101872\",\"ObjShow\":\"峰茂牙醫診所\",\"Phone\":\"02-25084343\",\"Address\":\"台北市中山區建國北路二段36號\",\"Latitude\":25.053494,\"Longitude\":121.536443},{\"ObjID\":\"98951\",\"ObjShow\":\"長春眼科聯合診所\",\"Phone\":\"02-25177060\",\"Address\":\"台北市中山區建國北路二段66號\",\"Latitude\":25.054454,\"Longitude\":121.536458},{\"ObjID\":\"191824\",\"ObjShow\":\"魔法牙醫診所\",\"Phone\":\"02-25021826\",\"Address\":\"台北市中山區南京東路三段9號3樓\",\"Latitude\":25.052195,\"Longitude\":121.537324},{\"ObjID\":\"192477\",\"ObjShow\":\"京硯皮膚科診所\",\"Phone\":\"02-25031076\",\"Address\":\"台北市中山區長春路210號\",\"Latitude\":25.054657,\"Longitude\":121.537462},{\"ObjID\":\"101870\",\"ObjShow\":\"大台北牙醫診所\",\"Phone\":\"02-25062275\",\"Address\":\"台北市中山區南京東路三段29號1樓\",\"Latitude\":25.052204,\"Longitude\":121.537958},{\"ObjID\":\"191823\",\"ObjShow\":\"和美牙醫診所\",\"Phone\":\"02-25151882\",\"Address\":\"台北市中山區南京東路三段89巷27弄15號\",\"Latitude\":25.054217,\"Longitude\":121.538313},{\"ObjID\":\"101855\",\"ObjShow\":\"悠植牙醫診所\",\"Phone\":\"02-25031616\",\"Address\":\"台北市中山區長春路213號2樓\",\"Latitude\":25.054851,\"Longitude\":121.538479},{\"ObjID\":\"93969\",\"ObjShow\":\"葉小兒科診所\",\"Phone\":\"02-25054833\",\"Address\":\"台北市中山區長春路227號\",\"Latitude\":25.054812,\"Longitude\":121.538805},{\"ObjID\":\"95519\",\"ObjShow\":\"葉小兒科診所\",\"Phone\":\"02-25054833\",\"Address\":\"台北市中山區長春路227號\",\"Latitude\":25.054812,\"Longitude\":121.538805},{\"ObjID\":\"111343\",\"ObjShow\":\"第一藥局\",\"Phone\":\"02-25030124\",\"Address\":\"台北市中山區合江街17巷6號\",\"Latitude\":25.05508,\"Longitude\":121.539442},{\"ObjID\":\"101904\",\"ObjShow\":\"遠見牙醫診所\",\"Phone\":\"02-25012868\",\"Address\":\"台北市中山區龍江路124巷2號\",\"Latitude\":25.053762,\"Longitude\":121.540232},{\"ObjID\":\"107399\",\"ObjShow\":\"傳愛經典中醫診所\",\"Phone\":\"02-25063807\",\"Address\":\"台北市中山區南京東路三段118號2樓\",\"Latitude\":25.051597,\"Longitude\":121.5403},{\"ObjID\":\"99611\",\"ObjShow\":\"蔡仁雨皮膚科診所\",\"Phone\":\"02-25165661\",\"Address\":\"台北市中山區南京東路三段118號3樓\",\"Latitude\":25.051597,\"Longitude\":121.5403},{\"ObjID\":\"111327\",\"ObjShow\":\"名祥藥局\",\"Phone\":\"02-25036265\",\"Address\":\"台北市中山區龍江路166號\",\"Latitude\":25.055064,\"Longitude\":121.540404},{\"ObjID\":\"111351\",\"ObjShow\":\"東東藥局\",\"Phone\":\"02-25031730\",\"Address\":\"台北市中山區龍江路172之1號1樓\",\"Latitude\":25.055324,\"Longitude\":121.540422},{\"ObjID\":\"118186\",\"ObjShow\":\"躍獅藥局東東藥局\",\"Phone\":\"02-25031730\",\"Address\":\"台北市中山區龍江路172-1號\",\"Latitude\":25.055324,\"Longitude\":121.540422},{\"ObjID\":\"101911\",\"ObjShow\":\"景正牙醫診所\",\"Phone\":\"02-27773113\",\"Address\":\"台北市中山區龍江路31號\",\"Latitude\":25.048653,\"Longitude\":121.540513},{\"ObjID\":\"88194\",\"ObjShow\":\"龍江獸醫院\",\"Phone\":\"02-27722223\",\"Address\":\"台北市中山區龍江路61號\",\"Latitude\":25.050185,\"Longitude\":121.540518},{\"ObjID\":\"101905\",\"ObjShow\":\"明新牙醫診所\",\"Phone\":\"02-27131955\",\"Address\":\"台北市中山區龍江路161號1樓\",\"Latitude\":25.054407,\"Longitude\":121.540621},{\"ObjID\":\"111404\",\"ObjShow\":\"金生藥局\",\"Phone\":\"02-87729808\",\"Address\":\"台北市中山區長安東路二段167之1號\",\"Latitude\":25.048449,\"Longitude\":121.540644}]}";
            break;
          case 4:
            json =
                "{\"Message\":\"\",\"Total\":55,\"Results\":[{\"ObjID\":\"136575\",\"ObjShow\":\"先智文理補習班\",\"Phone\":\"02-25030316\",\"Address\":\"台北市中山區建國北路二段66號5樓\",\"Latitude\":25.054454,\"Longitude\":121.536458},{\"ObjID\":\"136582\",\"ObjShow\":\"長春智網文理補習班\",\"Phone\":\"02-25041688\",\"Address\":\"台北市中山區建國北路二段72號2樓\",\"Latitude\":25.054943,\"Longitude\":121.536481},{\"ObjID\":\"136607\",\"ObjShow\":\"敦煌音樂補習班\",\"Phone\":\"02-25080066\",\"Address\":\"台北市中山區建國北路二段1號2樓\",\"Latitude\":25.052436,\"Longitude\":121.53714},{\"ObjID\":\"138406\",\"ObjShow\":\"思佳文理補習班\",\"Phone\":\"02-27716915\",\"Address\":\"台北市中山區長安東路二段142號5樓\",\"Latitude\":25.048283,\"Longitude\":121.537389},{\"ObjID\":\"136597\",\"ObjShow\":\"睿亦文理補習班\",\"Phone\":\"02-25066006\",\"Address\":\"台北市中山區長春路220號2樓\",\"Latitude\":25.054632,\"Longitude\":121.537672},{\"ObjID\":\"136604\",\"ObjShow\":\"凱斯英語補習班\",\"Phone\":\"02-25075564\",\"Address\":\"台北市中山區南京東路三段21號3樓\",\"Latitude\":25.052212,\"Longitude\":121.537735},{\"ObjID\":\"136586\",\"ObjShow\":\"傑比其音樂補習班\",\"Phone\":\"02-25044566\",\"Address\":\"台北市中山區南京東路三段29之3號4樓\",\"Latitude\":25.052273,\"Longitude\":121.537968},{\"ObjID\":\"128032\",\"ObjShow\":\"中山女中\",\"Phone\":\"02-25073148\",\"Address\":\"台北市中山區長安東路二段141號\",\"Latitude\":25.049235,\"Longitude\":121.538106},{\"ObjID\":\"129117\",\"ObjShow\":\"獅子王兒童托兒所\",\"Phone\":\"02-25082880\",\"Address\":\"台北市中山區建國北路一段67巷31號1樓\",\"Latitude\":25.051017,\"Longitude\":121.538257},{\"ObjID\":\"136613\",\"ObjShow\":\"獅子王兒童托育中心\",\"Phone\":\"02-25082880\",\"Address\":\"台北市中山區建國北路一段67巷31號\",\"Latitude\":25.051008,\"Longitude\":121.538281},{\"ObjID\":\"178915\",\"ObjShow\":\"育航幼兒園\",\"Phone\":\"02-25178372\",\"Address\":\"台北市中山區長春路256號\",\"Latitude\":25.054604,\"Longitude\":121.53887},{\"ObjID\":\"122818\",\"ObjShow\":\"中正國小附幼\",\"Phone\":\"02-25063653\",\"Address\":\"台北市中山區龍江路62號\",\"Latitude\":25.050896,\"Longitude\":121.53934},{\"ObjID\":\"127854\",\"ObjShow\":\"中正國小\",\"Phone\":\"02-25070932\",\"Address\":\"台北市中山區龍江路62號\",\"Latitude\":25.050672,\"Longitude\":121.539372},{\"ObjID\":\"119191\",\"ObjShow\":\"晨星蒙特梭利托兒所\",\"Phone\":\"02-25047216\",\"Address\":\"台北市中山區龍江路114巷6號1樓\",\"Latitude\":25.053102,\"Longitude\":121.539979},{\"ObjID\":\"181790\",\"ObjShow\":\"晨星蒙特梭利幼兒園\",\"Phone\":\"02-25047216\",\"Address\":\"台北市中山區龍江路114巷6號\",\"Latitude\":25.053082,\"Longitude\":121.540016},{\"ObjID\":\"136606\",\"ObjShow\":\"傑樂迷課後托育中心\",\"Phone\":\"02-25079744\",\"Address\":\"台北市中山區龍江路76巷5號\",\"Latitude\":25.051409,\"Longitude\":121.540019},{\"ObjID\":\"138197\",\"ObjShow\":\"飛躍文理補習班\",\"Phone\":\"02-27528882\",\"Address\":\"台北市中山區龍江路42號2樓\",\"Latitude\":25.049056,\"Longitude\":121.540299},{\"ObjID\":\"119193\",\"ObjShow\":\"荳荳園托兒所\",\"Phone\":\"02-27771300\",\"Address\":\"台北市中山區龍江路31號2樓\",\"Latitude\":25.048673,\"Longitude\":121.5405},{\"ObjID\":\"181800\",\"ObjShow\":\"荳荳園幼兒園\",\"Phone\":\"02-27771300\",\"Address\":\"台北市中山區龍江路31號\",\"Latitude\":25.048653,\"Longitude\":121.540513},{\"ObjID\":\"138456\",\"ObjShow\":\"尚品電腦文理補習班\",\"Phone\":\"02-27816596\",\"Address\":\"台北市中山區龍江路63之2號1樓\",\"Latitude\":25.050404,\"Longitude\":121.540549}]}";
            break;
          case 5:
            json =
                "{\"Message\":\"\",\"Total\":77,\"Results\":[{\"ObjID\":\"34522\",\"ObjShow\":\"燦坤3C南京店\",\"Phone\":\"02-25183966\",\"Address\":\"台北市中山區南京東路三段9號\",\"Latitude\":25.052195,\"Longitude\":121.537324},{\"ObjID\":\"30523\",\"ObjShow\":\"金長春銀樓\",\"Phone\":\"02-25074753\",\"Address\":\"台北市中山區長春路171號\",\"Latitude\":25.054861,\"Longitude\":121.537393},{\"ObjID\":\"54241\",\"ObjShow\":\"大學眼鏡北市長春店\",\"Phone\":\"02-25165011\",\"Address\":\"台北市中山區長春路211號\",\"Latitude\":25.054821,\"Longitude\":121.538434},{\"ObjID\":\"30522\",\"ObjShow\":\"金永山銀樓鐘錶行\",\"Phone\":\"02-25054019\",\"Address\":\"台北市中山區長春路225號\",\"Latitude\":25.054822,\"Longitude\":121.538779},{\"ObjID\":\"30527\",\"ObjShow\":\"萬和銀樓\",\"Phone\":\"02-25052448\",\"Address\":\"台北市中山區長春路229號\",\"Latitude\":25.054851,\"Longitude\":121.538876},{\"ObjID\":\"40772\",\"ObjShow\":\"永慶房屋南京建國直營店\",\"Phone\":\"02-33169908#0081\",\"Address\":\"台北市中山區南京東路三段80號\",\"Latitude\":25.0517616271973,\"Longitude\":121.539260864258},{\"ObjID\":\"40054\",\"ObjShow\":\"信義房屋南京建國\",\"Phone\":\"02-25169555\",\"Address\":\"台北市中山區南京東路三段84號1樓\",\"Latitude\":25.051759,\"Longitude\":121.53937},{\"ObjID\":\"30530\",\"ObjShow\":\"大山銀樓寶石\",\"Phone\":\"02-25065811\",\"Address\":\"台北市中山區南京東路三段89巷3弄14號\",\"Latitude\":25.052449,\"Longitude\":121.539515},{\"ObjID\":\"30531\",\"ObjShow\":\"大東珊瑚寶石\",\"Phone\":\"02-25069191\",\"Address\":\"台北市中山區南京東路三段90號\",\"Latitude\":25.051783,\"Longitude\":121.539544},{\"ObjID\":\"190069\",\"ObjShow\":\"台灣房屋南京龍江特許加盟店\",\"Phone\":\"02-25083555\",\"Address\":\"台北市中山區南京東路三段117號\",\"Latitude\":25.0521488189697,\"Longitude\":121.539970397949},{\"ObjID\":\"37863\",\"ObjShow\":\"仙妮蕾德盛棠商行\",\"Phone\":\"02-25163918\",\"Address\":\"台北市中山區龍江路100巷1之2號\",\"Latitude\":25.052704,\"Longitude\":121.540086},{\"ObjID\":\"54785\",\"ObjShow\":\"日式威廉髮藝中山區(晨風店)\",\"Phone\":\"02-25069901\",\"Address\":\"台北市中山區龍江路80號2樓\",\"Latitude\":25.051429,\"Longitude\":121.540293},{\"ObjID\":\"33632\",\"ObjShow\":\"台灣褲子大王南京店\",\"Phone\":\"02-25150436\",\"Address\":\"台北市中山區南京東路三段129號1樓\",\"Latitude\":25.052174,\"Longitude\":121.540312},{\"ObjID\":\"176629\",\"ObjShow\":\"和成生活館BERLONI亞洲旗艦店\",\"Phone\":\"02-27317898#11\",\"Address\":\"台北市中山區龍江路79號\",\"Latitude\":25.05108,\"Longitude\":121.540516},{\"ObjID\":\"54843\",\"ObjShow\":\"名留剪燙名留威妮\",\"Phone\":\"02-27726617\",\"Address\":\"台北市中山區龍江路85號2樓\",\"Latitude\":25.05122,\"Longitude\":121.540516},{\"ObjID\":\"138417\",\"ObjShow\":\"狗寶貝寵物美容工作坊\",\"Phone\":\"02-27727989\",\"Address\":\"台北市中山區龍江路21巷1號\",\"Latitude\":25.047877,\"Longitude\":121.540715},{\"ObjID\":\"54641\",\"ObjShow\":\"小林髮廊力緻店\",\"Phone\":\"02-25027885\",\"Address\":\"台北市中山區興安街45號1樓\",\"Latitude\":25.056235,\"Longitude\":121.540775},{\"ObjID\":\"30544\",\"ObjShow\":\"沈記銀樓珠寶\",\"Phone\":\"02-27713861\",\"Address\":\"台北市中山區龍江路91巷2之1號\",\"Latitude\":25.051236,\"Longitude\":121.540789},{\"ObjID\":\"137932\",\"ObjShow\":\"神采飛揚寵物美容中心長春\",\"Phone\":\"02-27128585\",\"Address\":\"台北市中山區長春路336號\",\"Latitude\":25.054585,\"Longitude\":121.540952},{\"ObjID\":\"62372\",\"ObjShow\":\"大千電影院\",\"Phone\":\"02-35183161\",\"Address\":\"台北市中山區南京東路三段133號\",\"Latitude\":25.052125,\"Longitude\":121.540976}]}";
            break;
          case 6:
            json =
                "{\"Message\":\"\",\"Total\":28,\"Results\":[{\"ObjID\":\"131070\",\"ObjShow\":\"台北市松江消防隊\",\"Phone\":\"02-25178353\",\"Address\":\"台北市中山區建國北路二段39號\",\"Latitude\":25.055681,\"Longitude\":121.537219},{\"ObjID\":\"131900\",\"ObjShow\":\"台北市中山消防隊\",\"Phone\":\"02-25178832\",\"Address\":\"台北市中山區建國北路二段39號\",\"Latitude\":25.055633,\"Longitude\":121.537219},{\"ObjID\":\"157029\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區南京東路三段26號\",\"Latitude\":25.051812,\"Longitude\":121.537807},{\"ObjID\":\"157030\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區南京東路三段36號\",\"Latitude\":25.051815,\"Longitude\":121.538218},{\"ObjID\":\"157025\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區南京東路三段103號\",\"Latitude\":25.052173,\"Longitude\":121.539371},{\"ObjID\":\"171865\",\"ObjShow\":\"大裕煤氣行\",\"Phone\":\"\",\"Address\":\"台北市中山區興安街64號1樓\",\"Latitude\":25.05603,\"Longitude\":121.540128},{\"ObjID\":\"157026\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區南京東路三段118號\",\"Latitude\":25.051597,\"Longitude\":121.5403},{\"ObjID\":\"14655\",\"ObjShow\":\"中山大同保管場\",\"Phone\":\"0800-890808\",\"Address\":\"台北市中山區龍江路126號\",\"Latitude\":25.053505,\"Longitude\":121.54056},{\"ObjID\":\"69009\",\"ObjShow\":\"慧日講堂\",\"Phone\":\"02-27711417\",\"Address\":\"台北市中山區朱崙街36號\",\"Latitude\":25.049933,\"Longitude\":121.541254},{\"ObjID\":\"69010\",\"ObjShow\":\"蓮友念佛團\",\"Phone\":\"02-27714544\",\"Address\":\"台北市中山區朱崙街63號\",\"Latitude\":25.050097,\"Longitude\":121.541915},{\"ObjID\":\"69149\",\"ObjShow\":\"朱厝崙福聚宮\",\"Phone\":\"02-27215792\",\"Address\":\"台北市中山區龍江路55巷21號\",\"Latitude\":25.049594,\"Longitude\":121.542006},{\"ObjID\":\"160645\",\"ObjShow\":\"台北教堂\",\"Phone\":\"02-27115123\",\"Address\":\"台北市中山區遼寧街83號\",\"Latitude\":25.049779,\"Longitude\":121.5422},{\"ObjID\":\"171473\",\"ObjShow\":\"千代酒店\",\"Phone\":\"\",\"Address\":\"台北市中山區南京東路三段189號2樓\",\"Latitude\":25.052117,\"Longitude\":121.5422},{\"ObjID\":\"157027\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區南京東路三段178號\",\"Latitude\":25.051731,\"Longitude\":121.542209},{\"ObjID\":\"157016\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區長安東路二段181號\",\"Latitude\":25.048404,\"Longitude\":121.542546},{\"ObjID\":\"157017\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區長安東路二段189號\",\"Latitude\":25.048426,\"Longitude\":121.54274},{\"ObjID\":\"159821\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區國道3信義連外出\",\"Latitude\":25.050953,\"Longitude\":121.542751},{\"ObjID\":\"157028\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區南京東路三段225號\",\"Latitude\":25.052065,\"Longitude\":121.543654},{\"ObjID\":\"157020\",\"ObjShow\":\"變電所\",\"Phone\":\"無\",\"Address\":\"台北市中山區長春路329號\",\"Latitude\":25.054716,\"Longitude\":121.54367},{\"ObjID\":\"157039\",\"ObjShow\":\"基地台\",\"Phone\":\"無\",\"Address\":\"台北市中山區復興北路12號\",\"Latitude\":25.048414,\"Longitude\":121.543739}]}";
            break;
        }
        // One fromJson call after the switch serves every category. Like the other parses, it runs
        // on the worker thread before the sleep.
        final LivingFunctions results = new Gson().fromJson(json, LivingFunctions.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(results, null);
          }
        });
      }
    }.start();
  }

  /**
   * Uses a 200 ms delay, the shortest here. The keyword is ignored, so the suggestions are the
   * same five names for every input, and Total is set to 200 though only five are returned.
   */
  @Override
  public void getKeywordSearchCompletion(
      @Header("X-HR-Member-Token") String memberToken,
      @Query("Start") int start,
      @Query("Count") int count,
      @Query("Keyword") String keyword,
      Callback<KeywordSearchCompletion> callback)
  {
    new Thread()
    {
      public void run()
      {
        final ArrayList<KeywordSearchCompletionResult> results = new ArrayList<>();
        // Counts from 1, so the names read TEST1 to TEST5 rather than starting at TEST0.
        for (int i = 1; i <= 5; i++)
        {
          KeywordSearchCompletionResult result = new KeywordSearchCompletionResult();
          result.setName("TEST" + i);
          results.add(result);
        }

        final KeywordSearchCompletion completion = new KeywordSearchCompletion();
        completion.setMessage("");
        completion.setTotal(200L);
        completion.setResults(results);

        try
        {
          // Because this delay is a tenth of the default, suggestion results requested during a
          // two-second call reach the main thread first.
          Thread.sleep(200);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(completion, null);
          }
        });
      }
    }.start();
  }

  /**
   * Returns ten sale listings with HFIDs 0 to 9 for any rent ID. Ten equals the image pool size,
   * so each listing gets a different picture and together they use every entry once.
   */
  @Override
  public void getHousesForSell(
      @Header("X-HR-Member-Token") String memberToken,
      @Query("RentID") long rentID,
      Callback<HousesForSell> callback)
  {
    new Thread()
    {
      public void run()
      {
        final ArrayList<HouseForSell> results = new ArrayList<>();
        final HousesForSell houses = new HousesForSell();

        for (int i = 0; i < 10; i++)
        {
          int index = i % demoImageList.size();
          String image = demoImageList.get(index);

          HouseForSell house = new HouseForSell();
          house.setHFID(i);
          house.setCaseName("捷運都會精緻小品 24H保全近捷運站");
          house.setAddressShow("台北市信義區基隆路二段");
          house.setPrice(9200000);
          // LevelGroundShow holds the bare number here, whereas the sale listing embedded by
          // getHouseForRent appends a unit to the same figure.
          house.setLevelGroundShow("28.95");
          house.setLayoutShow("1房1廳1衛");
          house.setPicture(image);
          house.setMobileURL("http://www.google.com/");
          results.add(house);
        }

        houses.setResults(results);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(houses, null);
          }
        });
      }
    }.start();
  }

  /**
   * Of the many filter arguments only start and count are read. They choose the rent IDs returned,
   * start to start + count - 1, and each listing's position comes from a coordinate grid derived
   * from a raw resource. Every call reopens and reparses that resource and rebuilds the whole
   * grid, even when count is small.
   */
  @Override
  public void getHousesForRent(
      @Header("X-HR-Member-Token") String memberToken,
      @Query("Start") int start,
      @Query("Count") int count,
      @Query("Order") int order,
      @Query("SearchDataUnit") int searchDataUnit,
      @Query("Addr_CityID") String cityID,
      @Query("Addr_AreaID") int areaID,
      @Query("MRTLineID") String mrtLineID,
      @Query("MRTStationID") int mrtStationID,
      @Query("SchoolType") int schoolType,
      @Query("SchoolID") String schoolID,
      @Query("BuildingID") int buildingID,
      @Query("NE_Longitude") double neLongitude,
      @Query("NE_Latitude") double neLatitude,
      @Query("SW_Longitude") double swLongitude,
      @Query("SW_Latitude") double swLatitude,
      @Query("LandlordNo") String landlordNo,
      @Query("PurposeID") int purposeID,
      @Query("PriceL") long priceLow,
      @Query("PriceH") long priceHigh,
      @Query("Keyword") String keyword,
      @Query("CaseTypes") int[] caseTypes,
      @Query("RoomL") int roomLow,  // 房數
      @Query("RoomH") int roomHigh,
      @Query("PinL") int pinLow,   // 坪數
      @Query("PinH") int pinHigh,
      @Query("HavePic") int havePic,
      @Query("OptionPet") int optionPet,
      @Query("OptionParkingSpace") int optionParkingSpace,
      @Query("OptionEquipment") int optionEquipment,
      @Query("OptionCook") int optionCook,
      @Query("OptionFireApparatus") int optionFireApparatus,
      @Query("OptionBalcony") int optionBalcony,
      @Query("OptionElevator") int optionElevator,
      @Query("OptionPublicSquare") int optionPublicSquare,
      @Query("OptionSideRoom") int optionSideRoom,
      @Query("OptionPartition") int optionPartition,
      @Query("OptionBasement") int optionBasement,
      @Query("OptionShortRent") int optionShortRent,
      @Query("OptionManagementFee") int optionManagementFee,
      @Query("OptionWithLandlord") int optionWithLandlord,
      @Query("OptionGender") int optionGender,
      @Query("AgentPositions") int[] agentPositions,
      @Query("Addr_CityShow") String cityShow,
      @Query("Addr_AreaShow") String areaShow,
      @Query("MRTLineShow") String mrtLineShow,
      @Query("MRTStationShow") String mrtStationShow,
      @Query("SchoolShow") String schoolShow,
      @Query("BuildingShow") String buildingShow,
      @Query("CaseTypesShow") String[] caseTypesShow,
      @Query("AgentPositionsShow") String[] agentPositionsShow,
      @Query("PurposeShow") String purposeShow,
      Callback<HousesForRent> callback)
  {
    new Thread()
    {
      public void run()
      {
        // 讀取 *.json 中的座標資料，並根據此資料產生假的座標資料
        InputStream inputStream = mContext.getResources().openRawResource(R.raw.fake_gps_coordinates);
        LatLngFakeDataReader latLngReader = new LatLngFakeDataReader();
        List<LatLng> latLngs;
        // The finally block closes the raw resource stream whether read returns or throws, for
        // example the NoSuchElementException that an empty file produces. An IOException from
        // close is only logged.
        try
        {
          latLngs = latLngReader.read(inputStream);
        }
        finally
        {
          try
          {
            inputStream.close();
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
        }
        List<LatLng> coordinates = new ArrayList();
        double shift, shiftLatitude, shiftLongitude;

        // Builds 200 passes over the N base points. Pass i moves every point by i/10000 degrees,
        // with the sign flipped on odd passes: pass 0 keeps the originals, pass 1 subtracts
        // 0.0001, pass 2 adds 0.0002, pass 3 subtracts 0.0003. The list holds 200 × N coordinates,
        // ordered pass by pass.
        for (int i = 0; i < 200; i++)
        {
          shift = i / 10000.0;
          for (LatLng latLng : latLngs)
          {
            // Math.pow(-1.0, i) is exactly 1.0 for even i and -1.0 for odd i. Both axes move by
            // the same amount, so the copies of each base point lie on one diagonal, alternating
            // on either side of it.
            shiftLatitude = latLng.latitude + Math.pow(-1.0, i) * shift;
            shiftLongitude = latLng.longitude + Math.pow(-1.0, i) * shift;
            coordinates.add(new LatLng(shiftLatitude, shiftLongitude));
          }
        }

        final ArrayList<HouseForRent> results = new ArrayList<>();
        final HousesForRent houses = new HousesForRent();

        LatLng latLng;
        String image;
        // The loop bounds come straight from the request. Count 0 or less yields an empty list,
        // and start 20 with count 10 gives rent IDs 20 to 29. Rent ID equals i, so the same page
        // request returns the same listings each time.
        for (int i = start; i < start + count; i++)
        {
          // The picture cycles through the pool by rent ID, so rent ID 23 gets entry 3 and rent
          // IDs ten apart share a picture.
          int index = i % demoImageList.size();
          image = demoImageList.get(index);

          HouseForRent house = new HouseForRent();
          house.setRentID(i);
          house.setCaseName("世貿美屋裝潢");
          house.setAddressShow("台北市大安區敦化南路");
          house.setPriceRental(40000);
          house.setLevelGround(28.95);
          house.setLayoutShow("0房(室)1廳1衛");
          house.setCaseTypeShow("無電梯公寓");
          house.setFlag(1L);
          house.setPicture(image);

          latLng = null;
          // Coordinate i is base point i % N in pass i / N. With N = 50, rent ID 120 takes base
          // point 20 shifted by +0.0002. Rent IDs at or beyond 200 × N get no coordinate, and
          // their latitude and longitude are not set here.
          if (i < coordinates.size())
            latLng = coordinates.get(i);

          if (latLng != null)
          {
            house.setLatitude(latLng.latitude);
            house.setLongitude(latLng.longitude);
          }

          results.add(house);
        }

        // Total reports the grid size, 200 × N, rather than the number of listings returned. Pages
        // requested within that total carry coordinates; pages beyond it still return listings but
        // without positions.
        houses.setTotal(coordinates.size());
        houses.setResults(results);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(houses, null);
          }
        });
      }
    }.start();
  }

  /**
   * Builds one detailed listing whose case number, favorite state, embedded sale listing and sale
   * picture depend on rentID; the location headers are ignored. It does not sleep, so the result
   * is posted as soon as construction finishes.
   */
  @Override
  public void getHouseForRent(
      @Header("X-HR-Member-Token") String memberToken,
      @Header("X-HR-Latitude") String lastLatitude,
      @Header("X-HR-Longitude") String lastLongitude,
      @Header("X-HR-Altitude") String lastAltitude,
      @Path("rentid") final String rentID,
      Callback<HouseForRentDetail> callback)
  {
    new Thread()
    {
      public void run()
      {
        final HouseForRentDetail house = new HouseForRentDetail();

        // The case number embeds the raw rentID string, so "12" gives "CXXXX12", and a non-numeric
        // ID appears here as well before the parse below fails.
        house.setCaseNumber("CXXXX" + rentID);
        house.setCaseName("世貿美屋裝潢");
        house.setFlag(1L);
        house.setCounty("台北市");
        house.setDistrict("大安區");
        house.setAddressShow1("敦化南路二段");
        house.setAddressShow2("77號21樓");
        house.setPriceRental(40000);
        house.setLatitude(25.051949);
        house.setLongitude(121.541380);

        house.setCaseTypeShow("無電梯公寓");
        house.setDepositShow("押金2個月");
        house.setLevelGround(28.95);
        house.setLayoutShow("0房(室)1廳1衛");
        house.setFloorShow("1/14樓");
        house.setBuildingAgeShow("35年");
        house.setLimPositionShow("不限");
        house.setDirLocaShow("座東南朝西北");
        house.setLimGenderShow("男女皆可");
        house.setSideRoomShow("否");
        house.setLimWithLandlordShow("不用與房東同住");
        house.setManageTypeShow("無");
        house.setLimPetShow("可");
        house.setParkingModeShow("--");
        house.setPartitionMaterialShow("水泥");

        // Arrays.asList returns fixed-size lists. A consumer calling add or remove on these
        // facility lists gets UnsupportedOperationException, though set still works.
        List<String> publicFacilities = Arrays.asList("有電梯", "公用陽台", "休閒設施");
        List<String> fireSafetyEquipments = Arrays.asList("滅火器", "緩降梯", "緊急照明", "監視系統");
        List<String> appliances = Arrays.asList("熱水器", "天然瓦斯", "洗衣機",
            "脫水機", "瓦斯爐", "寬頻網路",  "第四台", "電話", "電視",
            "冰箱", "冷氣");
        List<String> furnitures = Arrays.asList("書桌", "書架", "椅子", "衣櫃", "單人床", "雙人床");
        List<String> livingFacilities = Arrays.asList("百貨公司", "便利商店", "傳統市場", "夜市",
            "公園綠地", "學校", "醫療機構", "警察局");
        house.setPublicFacilities(publicFacilities);
        house.setFireSafetyEquipments(fireSafetyEquipments);
        house.setAppliances(appliances);
        house.setFurnitures(furnitures);
        house.setLivingFacilities(livingFacilities);

        house.setBuildingShow("Golf縣府名人堂");
        house.setRentPeriodShow("半年");
        house.setOtherMemo("無");
        house.setCaseDesText(
            "一分鐘到公車站，公車平均每5分鐘一班，10分鐘到石牌捷運站。\n" +
            "設備傢俱家電齊全，一卡皮箱即可入住。\n" +
            "屋況佳，歐式裝潢，採光通風十分良好，進屋內，視線的延伸，感覺比實際坪數還大。\n" +
            "4間房間中有一間是書房，可做多功能房。\n" +
            "客廳陽台可欣賞優美風景，主臥陽台可看山景。\n" +
            "另附平面式車位，以含租金內\n" +
            "24小時警衛、游泳池、網球場、中亭花園。\n" +
            "客廳和飯廳是大理石地板，房間是金壇木地板。 " +
            "");

        // rentID must parse as an int. A non-numeric string makes parseInt throw
        // NumberFormatException on this worker thread, which ends it before any post, so the
        // callback never runs. Odd IDs get FavoriteID 1 and even IDs 0, so "7" gives 1 and "8"
        // gives 0; a negative odd ID gives -1, because Java's remainder keeps the sign of the
        // dividend.
        house.setFavoriteID(Integer.parseInt(rentID) % 2);

        house.setAgentNameShow("史嘟滑");
        house.setAgentPositionShow("房東");
        house.setAgentCompany("請仲介勿擾");
        house.setAgentTelDay("06-1234567,1234");
        house.setAgentTelNight("06-1234567,1234");
        house.setAgentMobile("0900000003");
        house.setAgentHouseCount(10);

        // Five pictures from pool entries 0 to 4. The second, fourth and fifth have null
        // descriptions, so the data mixes captioned and uncaptioned images.
        List<Picture> pictures = new ArrayList<>();
        Picture picture;

        picture = new Picture();
        picture.setURL(demoImageList.get(0));
        picture.setDescription("和式風格採用木質結構，不尚裝飾，簡約簡潔。和式風格另一特點是屋、院通透，人與自然統一，注重利用迴廊、挑簷，使得迴廊空間敞亮、自由。");
        pictures.add(picture);

        picture = new Picture();
        picture.setURL(demoImageList.get(1));
        picture.setDescription(null);
        pictures.add(picture);

        picture = new Picture();
        picture.setURL(demoImageList.get(2));
        picture.setDescription("平和．靜謐人文住宅區，出門即享音樂廳綠地，唯美樓中樓／屋況絕佳。");
        pictures.add(picture);

        picture = new Picture();
        picture.setURL(demoImageList.get(3));
        picture.setDescription(null);
        pictures.add(picture);

        picture = new Picture();
        picture.setURL(demoImageList.get(4));
        picture.setDescription(null);
        pictures.add(picture);

        house.setPictures(pictures);
        house.setLandlordNo("123456789");

        // even rent IDs also come with a house for sale
        if ((Integer.valueOf(rentID) % 2) == 0)
        {
          // Only even rent IDs reach this block. Odd IDs leave the embedded sale listing unset, so
          // the detail screen sees both cases depending on the ID it opens.
          HouseForSell houseForSell = new HouseForSell();
          houseForSell.setHFID(0);
          houseForSell.setCaseName("捷運都會精緻小品 24H保全近捷運站");
          houseForSell.setAddressShow("台北市信義區基隆路二段");
          houseForSell.setPrice(9200000);
          houseForSell.setLevelGroundShow("28.95坪");
          houseForSell.setLayoutShow("1房1廳1衛");
          // The index is rentID modulo the pool size, so "12" picks entry 2. A negative even ID
          // such as "-2" gives index -2, and get then throws IndexOutOfBoundsException on this
          // worker.
          int index = Integer.valueOf(rentID) % demoImageList.size();
          houseForSell.setPicture(demoImageList.get(index));
          houseForSell.setMobileURL("http://www.google.com/");
          house.setHouseForSell(houseForSell);
        }

        house.setTrafficTrainName("臺北火車站");
        // Train and rail times are fixed at 0 and 5 minutes and bus at 60. The transit entry gets
        // a name but no time.
        house.setTrafficTrainTimeMinutes(0L);
        house.setTrafficTransitName("信義安和站");
        house.setTrafficBusName("復興國小");
        house.setTrafficBusTimeMinutes(60L);
        house.setTrafficRailName("臺北站");
        house.setTrafficRailTimeMinutes(5L);

        // With no sleep before this post, a detail request can deliver before a list request
        // issued earlier that is still in its two-second wait.
        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(house, null);
          }
        });
      }
    }.start();
  }

  /**
   * Parses a one-member JSON into a Result whose message is "success", after two seconds, for any
   * token.
   */
  @Override
  public void agreeTerms(@Header("X-HR-Member-Token") String memberToken,
                         Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result postResult = new Gson().fromJson("{\"Message\":\"success\"}", Result.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Answers with FavoriteID 100 after one second for every call, so adding several favorites
   * yields the same ID each time. The body, including which listing was meant, is discarded, and
   * getFavorites keeps returning its fixed six.
   */
  @Override
  public void addFavorite(
      @Header("X-HR-Member-Token") String memberToken,
      @Header("X-HR-Latitude") String lastLatitude,
      @Header("X-HR-Longitude") String lastLongitude,
      @Header("X-HR-Altitude") String lastAltitude,
      @Body FavoriteCreateObject favoriteCreateObject, // only one parameter can be body
      Callback<FavoriteCreateResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final FavoriteCreateResult result = new FavoriteCreateResult();
        result.setFavoriteID(100);
        result.setMessage("Added successfully");

        try
        {
          Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(result, null);
          }
        });
      }
    }.start();
  }

  /**
   * Confirms removal of any favorite ID after one second, even one never added. Nothing is removed
   * from what getFavorites returns.
   */
  @Override
  public void removeFavorite(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("favorite_id") String favoriteID,
      Callback<FavoriteDeleteResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final FavoriteDeleteResult result = new FavoriteDeleteResult();
        result.setMessage("Removed successfully.");

        try
        {
          Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(result, null);
          }
        });
      }
    }.start();
  }

  /**
   * Acknowledges any criteria after one second without returning an ID in this mock.
   * getSearchCriteriaList keeps returning its same three entries afterwards.
   */
  @Override
  public void addSearchCriteria(
      @Header("X-HR-Member-Token") String memberToken,
      @Header("X-HR-Latitude") String lastLatitude,
      @Header("X-HR-Longitude") String lastLongitude,
      @Header("X-HR-Altitude") String lastAltitude,
      @Body SearchCriteriaCreateObject createObject,
      Callback<SearchCriteriaCreateResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final SearchCriteriaCreateResult result = new SearchCriteriaCreateResult();
        result.setMessage("Added successfully");

        try
        {
          Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(result, null);
          }
        });
      }
    }.start();
  }

  /**
   * Confirms deletion of any criteria ID after one second; the three entries from
   * getSearchCriteriaList remain.
   */
  @Override
  public void removeSearchCriteria(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("criteria_id") String criteriaID,
      Callback<SearchCriteriaDeleteResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final SearchCriteriaDeleteResult result = new SearchCriteriaDeleteResult();
        result.setMessage("Removed successfully.");

        try
        {
          Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(result, null);
          }
        });
      }
    }.start();
  }

  /**
   * Waits five seconds, the longest delay here, shared with getInformation and getInitial. The
   * message body and location headers are discarded.
   */
  @Override
  public void addMessage(
      @Header("X-HR-Member-Token") String memberToken,
      @Header("X-HR-Latitude") String lastLatitude,
      @Header("X-HR-Longitude") String lastLongitude,
      @Header("X-HR-Altitude") String lastAltitude,
      @Body TenantMessage messageCreateObject,
      Callback<TenantMessageCreateResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final TenantMessageCreateResult result = new TenantMessageCreateResult();
        result.setMessage("Added successfully");

        try
        {
          Thread.sleep(5000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(result, null);
          }
        });
      }
    }.start();
  }

  /**
   * The message ID is not checked, so removing an unknown or already removed message also reports
   * success.
   */
  @Override
  public void removeMessage(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("MessageID") long messageID,
      Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result postResult = new Result();
        postResult.setMessage("success");

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * The call log body and location headers are discarded; the reply is a parsed Result with
   * message "success".
   */
  @Override
  public void sendCallLog(
      @Header("X-HR-Member-Token") String memberToken,
      @Header("X-HR-Latitude") String lastLatitude,
      @Header("X-HR-Longitude") String lastLongitude,
      @Header("X-HR-Altitude") String lastAltitude,
      @Body CallLog callLog,
      Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result postResult = new Gson().fromJson("{\"Message\":\"success\"}", Result.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Lists three saved criteria with IDs 12223, 11046 and 11043. Total 3 equals the list length.
   * getSearchCriteria returns the detail for 12223 whichever of these is opened.
   */
  @Override
  public void getSearchCriteriaList(
      @Header("X-HR-Member-Token") String memberToken,
      Callback<SearchCriteriaList> callback)
  {
    new Thread()
    {
      public void run()
      {
        // mock
        final SearchCriteriaList searchCriteriaList = new Gson().fromJson(
            "{" +
                "\"Message\":\"\"," +
                "\"Total\":3," +
                "\"Results\":[" +
                  "{" +
                    "\"CriteriaID\":12223," +
                    "\"SearchCriteriaMain\":\"台北市中山區\"," +
                    "\"SearchCriteriaOthers\":\"分租套房 獨立套房 無電梯公寓 透天厝 房東 代理人 仲介\"," +
                    "\"MatchCount\":66" +
                  "}," +
                  "{" +
                    "\"CriteriaID\":11046," +
                    "\"SearchCriteriaMain\":\"台北市大安區\"," +
                    "\"SearchCriteriaOthers\":\"可養寵物 4房以下 不需與房東住 不可開伙\"," +
                    "\"MatchCount\":4" +
                  "}," +
                  "{" +
                    "\"CriteriaID\":11043," +
                    "\"SearchCriteriaMain\":\"台北市大安區\"," +
                    "\"SearchCriteriaOthers\":\"10000-20000元 可養寵物 3房以上 不需與房東住 可開伙\"," +
                    "\"MatchCount\":1" +
                  "}" +
                "]" +
            "}", SearchCriteriaList.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(searchCriteriaList, null);
          }
        });
      }
    }.start();
  }

  /**
   * Whatever criteria_id is requested, the detail describes criteria 12223 with city "0000", area
   * 3, case types 1 and 3, and agent positions 1, 3 and 5. The numeric codes reach the caller
   * unchanged through Gson.
   */
  @Override
  public void getSearchCriteria(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("criteria_id") String criteriaID,
      Callback<SearchCriteriaDetail> callback)
  {
    new Thread()
    {
      public void run()
      {
        final SearchCriteriaDetail searchCriteriaDetail = new Gson().fromJson(
            "{" +
                "\"Message\":\"\"," +
                "\"CriteriaID\":12223," +
                "\"Order\":\"0\"," +
                "\"SearchDataUnit\":1," +
                "\"Addr_CityID\":\"0000\"," +
                "\"Addr_AreaID\":3," +
                "\"MRTLineID\":\"\"," +
                "\"MRTStationID\":0," +
                "\"SchoolType\":0," +
                "\"SchoolID\":\"\"," +
                "\"BuildingID\":0," +
                "\"NE_Longitude\":0.0," +
                "\"NE_Latitude\":0.0," +
                "\"SW_Longitude\":0.0," +
                "\"SW_Latitude\":0.0," +
                "\"PurposeID\":2," +
                "\"PriceL\":-1," +
                "\"PriceH\":-1," +
                "\"Keyword\":\"\"," +
                "\"CaseTypes\":[1,3]," +
                "\"RoomL\":-1," +
                "\"RoomH\":-1," +
                "\"PinL\":-1," +
                "\"PinH\":-1," +
                "\"HavePic\":0," +
                "\"OptionPet\":0," +
                "\"OptionParkingSpace\":0," +
                "\"OptionEquipment\":0," +
                "\"OptionCook\":0," +
                "\"OptionFireApparatus\":0," +
                "\"OptionBalcony\":0," +
                "\"OptionElevator\":0," +
                "\"OptionPublicSquare\":0," +
                "\"OptionSideRoom\":0," +
                "\"OptionPartition\":0," +
                "\"OptionBasement\":0," +
                "\"OptionShortRent\":0," +
                "\"OptionManagementFee\":0," +
                "\"OptionWithLandlord\":0," +
                "\"OptionGender\":0," +
                "\"AgentPositions\":[1,3,5]," +
                "\"Addr_CityShow\":\"台北市\"," +
                "\"Addr_AreaShow\":\"中山區\"," +
                "\"MRTLineShow\":\"\"," +
                "\"MRTStationShow\":\"\"," +
                "\"SchoolShow\":\"\"," +
                "\"BuildingShow\":\"\"" +
                "}", SearchCriteriaDetail.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(searchCriteriaDetail, null);
          }
        });
      }
    }.start();
  }

  /**
   * Returns 25 buildings whatever city, area, keyword or GetAllBuildings flag is given; Total 25
   * equals the list length. BuildingID and Count are quoted strings in the JSON.
   */
  @Override
  public void getCommunityBuildingName(
      @Header("X-HR-Member-Token") String memberToken,
      @Query("Start") int start,
      @Query("Count") int count,
      @Query("CityID") String cityID,
      @Query("AreaID") int areaID,
      String keyword,
      @Query("GetAllBuildings") boolean getAllBuildings,
      Callback<CommunityBuildingName> callback)
  {
    new Thread()
    {
      public void run()
      {
        final CommunityBuildingName buildingNameResult = new Gson().fromJson("{\n" +
            "  \"Message\" : \"\",\n" +
            "  \"Results\" : [\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖富邦-景觀特區\",\n" +
            "      \"BuildingID\" : \"7117\",\n" +
            "      \"Count\" : \"1\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖山莊\",\n" +
            "      \"BuildingID\" : \"10687\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖內閣\",\n" +
            "      \"BuildingID\" : \"8209\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖天下\",\n" +
            "      \"BuildingID\" : \"8195\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖生活\",\n" +
            "      \"BuildingID\" : \"8207\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖生活家\",\n" +
            "      \"BuildingID\" : \"7871\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖芳鄰\",\n" +
            "      \"BuildingID\" : \"10762\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖花園\",\n" +
            "      \"BuildingID\" : \"6979\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖春天\",\n" +
            "      \"BuildingID\" : \"9444\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖春秋\",\n" +
            "      \"BuildingID\" : \"9572\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖美墅\",\n" +
            "      \"BuildingID\" : \"7899\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖庭閣\",\n" +
            "      \"BuildingID\" : \"7898\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖神奇\",\n" +
            "      \"BuildingID\" : \"12520\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖高閣\",\n" +
            "      \"BuildingID\" : \"8787\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖國宅\",\n" +
            "      \"BuildingID\" : \"6894\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖尊境\",\n" +
            "      \"BuildingID\" : \"7900\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖漢象\",\n" +
            "      \"BuildingID\" : \"7895\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖澄品\",\n" +
            "      \"BuildingID\" : \"12488\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖賞\",\n" +
            "      \"BuildingID\" : \"11257\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"大湖雙堡\",\n" +
            "      \"BuildingID\" : \"12625\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"北大湖社區\",\n" +
            "      \"BuildingID\" : \"9184\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"印象大湖\",\n" +
            "      \"BuildingID\" : \"8789\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"美麗大湖\",\n" +
            "      \"BuildingID\" : \"9147\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"康和大湖都會\",\n" +
            "      \"BuildingID\" : \"9039\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"BuildingShow\" : \"潤泰大湖園\",\n" +
            "      \"BuildingID\" : \"12664\",\n" +
            "      \"Count\" : \"0\"\n" +
            "    }\n" +
            "  ],\n" +
            "  \"Total\" : 25\n" +
            "}", CommunityBuildingName.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(buildingNameResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Returns four schools while Total claims 315. Two Count values carry a leading space, for
   * example " 13", so code reading Count receives that whitespace as part of the value.
   */
  @Override
  public void getSchools(
      @Header("X-HR-Member-Token") String memberToken,
      @Query("Start") int start,
      @Query("Count") int count,
      @Query("CityID") String cityID,
      @Query("AreaID") int areaID,
      @Query("SchoolType") int schoolType,
      @Query("Keyword") String keyword,
      @Query("GetAllSchools") boolean getAllSchools,
      Callback<SchoolName> callback)
  {
    new Thread()
    {
      public void run()
      {
        final SchoolName schoolNameResult = new Gson().fromJson("{\n" +
            "  \"Message\": \"\",\n" +
            "  \"Total\": 315,\n" +
            "  \"Results\": [\n" +
            "    {\n" +
            "      \"SchoolID\": \"127804\",\n" +
            "      \"SchoolName\": \"士林國小\",\n" +
            "      \"SchoolType\": 2,\n" +
            "      \"Count\": \"54\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"SchoolID\": \"128094\",\n" +
            "      \"SchoolName\": \"中國文化大學\",\n" +
            "      \"SchoolType\": 5,\n" +
            "      \"Count\": \" 13\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"SchoolID\": \"127936\",\n" +
            "      \"SchoolName\": \"舊莊國小\",\n" +
            "      \"SchoolType\": 2,\n" +
            "      \"Count\": \"13\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"SchoolID\": \"128092\",\n" +
            "      \"SchoolName\": \"中華科技大學\",\n" +
            "      \"SchoolType\": 5,\n" +
            "      \"Count\": \" 3\"\n" +
            "    }\n" +
            "  ]\n" +
            "}", SchoolName.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(schoolNameResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * The rent ID is ignored. The message is the same text that updateHouseType returns.
   */
  @Override
  public void removeHouseForRent(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("rentid") long rentID,
      Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result postResult = new Gson().fromJson("{\"Message\":\"刪除成功！。\"}", Result.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * The rental data and all fifteen file parts are ignored. The response carries a fixed rent ID
   * and case ID, identical to those of updateHouseForRent.
   */
  @Override
  public void addHouseForRent(
      @Query("MemberToken") String memberToken,
      @Part("RentalData") RentalData dataObject,
      @Part("files") TypedFile typedFile1, @Part("files") TypedFile typedFile2,
      @Part("files") TypedFile typedFile3, @Part("files") TypedFile typedFile4,
      @Part("files") TypedFile typedFile5, @Part("files") TypedFile typedFile6,
      @Part("files") TypedFile typedFile7, @Part("files") TypedFile typedFile8,
      @Part("files") TypedFile typedFile9, @Part("files") TypedFile typedFile10,
      @Part("files") TypedFile typedFile11, @Part("files") TypedFile typedFile12,
      @Part("files") TypedFile typedFile13, @Part("files") TypedFile typedFile14,
      @Part("files") TypedFile typedFile15,
      Callback<PostResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final PostResult result = new Gson().fromJson(
            "{" +
                "\"Message\":\"儲存成功\"," +
                "\"RentID\":\"1374902\"," +
                "\"CaseID\":\"e4377e09-b467-4ec1-ada5-aa673326b2f0\"" +
                "}", PostResult.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(result, null);
          }
        });
      }
    }.start();
  }

  /**
   * The rentid path value does not affect the response, which repeats addHouseForRent's fixed rent
   * ID rather than echoing rentID back.
   */
  @Override
  public void updateHouseForRent(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("rentid") long rentID,
      @Part("RentalData") RentalData dataObject,
      @Part("files") TypedFile typedFile1, @Part("files") TypedFile typedFile2,
      @Part("files") TypedFile typedFile3, @Part("files") TypedFile typedFile4,
      @Part("files") TypedFile typedFile5, @Part("files") TypedFile typedFile6,
      @Part("files") TypedFile typedFile7, @Part("files") TypedFile typedFile8,
      @Part("files") TypedFile typedFile9, @Part("files") TypedFile typedFile10,
      @Part("files") TypedFile typedFile11, @Part("files") TypedFile typedFile12,
      @Part("files") TypedFile typedFile13, @Part("files") TypedFile typedFile14,
      @Part("files") TypedFile typedFile15,
      Callback<PostResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final PostResult result = new Gson().fromJson(
            "{" +
                "\"Message\":\"儲存成功\"," +
                "\"RentID\":\"1374902\"," +
                "\"CaseID\":\"e4377e09-b467-4ec1-ada5-aa673326b2f0\"" +
                "}", PostResult.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(result, null);
          }
        });
      }
    }.start();
  }

  /**
   * The credentials in loginObject are not checked, so every login succeeds. The member token is
   * the same string that anonymousLoginMember and checkVerificationCode return, and NeedPhone 1
   * and NeedPassword 0 are fixed.
   */
  @Override
  public void loginMember(
      @Header("X-HR-Member-Token") String memberToken,
      @Body MemberLoginObject loginObject,
      Callback<MemberLoginResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final MemberLoginResult memberLoginResult = new Gson().fromJson(
            "{\n" +
                "  \"Message\": \"\",\n" +
                "  \"MemberToken\": \"2014401B-E0F9-4CF3-A50E-7766EC8A5E24\",\n" +
                "  \"FirstName\": \"大仁\",\n" +
                "  \"LastName\": \"李\",\n" +
                "  \"MobilePhone\": \"0900000001\",\n" +
                "  \"EMail\": \"member@mail.example\",\n" +
                "  \"RegisterType\": 2,\n" +
                "  \"Photo\": \"xxx\",\n" +
                "  \"NeedPhone\": 1,\n" +
                "  \"Gender\": 1,\n" +
                "  \"NeedPassword\": 0\n" +
                "}", MemberLoginResult.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(memberLoginResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Returns a member token different from the one login issues, so a caller that stores the token
   * from the logout result switches to that value.
   */
  @Override
  public void logoutMember(@Header("X-HR-Member-Token") String memberToken,
                           Callback<MemberLogoutResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final MemberLogoutResult memberLogoutResult = new Gson().fromJson(
            "{\n" +
                "  \"Message\": \"\",\n" +
                "  \"MemberToken\": \"572248E3-2CB2-47FB-ACC4-7F8AC7B8ED7C\"\n" +
                "}", MemberLogoutResult.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(memberLogoutResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Ignores the application and device IDs and returns the same member token that loginMember
   * issues.
   */
  @Override
  public void anonymousLoginMember(
      @Header("X-HR-Application-Id") String applicationID,
      @Header("X-HR-Device-Id") String deviceID,
      Callback<MemberAnonymousLoginResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final MemberAnonymousLoginResult anonymousLoginResult = new Gson().fromJson(
            "{\n" +
                "  \"Message\" : \"\",\n" +
                "  \"MemberToken\" : \"2014401B-E0F9-4CF3-A50E-7766EC8A5E24\"\n" +
                "}", MemberAnonymousLoginResult.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(anonymousLoginResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * The member create object is discarded; every registration reports "success" after two seconds.
   */
  @Override
  public void addNewMember(
      @Header("X-HR-Member-Token") String memberToken,
      @Body MemberCreateObject memberCreateObject,
      Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result postResult = new Gson().fromJson("{\"Message\":\"success\"}", Result.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * No account lookup happens; any forget-password request reports "success".
   */
  @Override
  public void forgetPassword(
      @Header("X-HR-Member-Token") String memberToken,
      @Body MemberForgetPasswordObject forgetPasswordObject,
      Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result postResult = new Gson().fromJson(
            "{\n" +
                "\"Message\": \"success\"" +
                "}", Result.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Unlike the other acknowledgements, the message here is empty rather than "success", so a
   * caller comparing the text against "success" takes a different branch.
   */
  @Override
  public void sendVerificationCode(
      @Header("X-HR-Member-Token") String memberToken,
      Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result postResult = new Gson().fromJson(
            "{\n" +
                "\"Message\": \"\"\n" +
                "}", Result.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Accepts any code and returns the same profile fields and token as loginMember, without the
   * RegisterType, NeedPhone, Gender and NeedPassword members.
   */
  @Override
  public void checkVerificationCode(
      @Header("X-HR-Member-Token") String memberToken,
      @Body MemberCheckVerificationCodeObject verificationCodeObject,
      Callback<MemberCheckVerificationCodeResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        final MemberCheckVerificationCodeResult postResult = new Gson().fromJson(
            "{\n" +
                "  \"Message\": \"\",\n" +
                "  \"MemberToken\": \"2014401B-E0F9-4CF3-A50E-7766EC8A5E24\",\n" +
                "  \"FirstName\": \"大仁\",\n" +
                "  \"LastName\": \"李\",\n" +
                "  \"MobilePhone\": \"0900000001\",\n" +
                "  \"EMail\": \"member@mail.example\",\n" +
                "  \"Photo\": \"xxx\"\n" +
                "}", MemberCheckVerificationCodeResult.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * The listing ID is ignored; every listing reports VerifiedStatus 1 with the same address,
   * floor, area and use text.
   */
  @Override
  public void getVerifiedRentalData(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("rentID") long tenantID, Callback<VerifiedData> callback)
  {
    new Thread()
    {
      public void run()
      {
        final VerifiedData postResult = new Gson().fromJson(
            "{\n" +
                "  \"Message\": \"\",\n" +
                "  \"VerifiedStatus\": 1,\n" +
                "  \"FullAddress\": \"台北市大安區敦化南路2段77號11樓\",\n" +
                "  \"BuildedDate\": \"民國38年3月23日\",\n" +
                "  \"FloorDesc\": \"13樓\",\n" +
                "  \"RegArea\": \"603.98平方公尺 / 約38坪\",\n" +
                "  \"UseDesc\": \"整層住家\"\n" +
                "}", VerifiedData.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * The transaction body and path value are ignored. The reply is a Result built in code with
   * message "success" after two seconds.
   */
  @Override
  public void getReply(@Header("X-HR-Member-Token") String memberToken,
                       @Path("rentid") String transID,
                       @Body TransactionReturn transactionReturn, Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result resultObj = new Result();
        resultObj.setMessage("success");

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(resultObj, null);
          }
        });
      }
    }.start();
  }

  /**
   * rentStatus chooses the branch and count sets how many messages are built. start is ignored, so
   * every page repeats message IDs 0 to count - 1.
   */
  @Override
  public void getLandlordMessages(
      @Header("X-HR-Member-Token") String memberToken,
      @Query("Start") int start,
      @Query("Count") int count,
      @Query("RentStatus") int rentStatus,
      Callback<LandlordMessages> callback)
  {
    new Thread() {
      public void run() {
        final LandlordMessages landlordMessages = new LandlordMessages();
        final List<LandlordMessage> landlordMessageList = new ArrayList<LandlordMessage>();
        // The free-time list [1, 2, 3, 4] is built once and shared by reference among all messages
        // of the call, so mutating one message's list changes all of them.
        final List<Integer> integerList = new ArrayList<Integer>();
        final Integer userGender = 1;
        for (int i = 1; i < 5; i++)
          integerList.add(i);


        // Statuses other than 1, 2 and 3 match no case, so the result carries an empty list, with
        // message and total left unset.
        switch (rentStatus)
        {
          case 1:
            landlordMessages.setMessage("刊登中");
            // Status 1 reports a fixed Total of 23, independent of count: count 10 gives 10
            // messages but Total 23. Statuses 2 and 3 set Total to count itself.
            landlordMessages.setTotal(23);
            // A count of zero or less builds no messages, while Total still reads 23 for this
            // status.
            for (int i = 0; i < count; i++)
            {
              final LandlordMessage landlordMessage = new LandlordMessage();
              landlordMessage.setMessageID(i);
              landlordMessage.setMessageDesc("我想看屋"+
                  "吉房出租！快來承福~~~男高升、女配得郎君"+
                  "吉房出租！快來承福~~~男高升、女配得郎君"+
                  "吉房出租！快來承福~~~男高升、女配得郎君"+
                  "吉房出租！快來承福~~~男高升、女配得郎君"+
                  "吉房出租！快來承福~~~男高升、女配得郎君"+
                  "吉房出租！快來承福~~~男高升、女配得郎君");
              landlordMessage.setUserLastName("程");
              landlordMessage.setUserFirstName("又青");
              landlordMessage.setUserGender(userGender);
              landlordMessage.setUserMobile("0900000002");
              landlordMessage.setUserEMail("tenant@mail.example");
              landlordMessage.setUserFreeTime(integerList);
              landlordMessage.setCreateTime("2014-04-20 13:06:57");
              landlordMessage.setRentID(774576);
              landlordMessage.setPicture("http://truenomads.com/wp-content/uploads/2013/05/interesting-facts-about-england-1024x640.jpg");
              landlordMessage.setCaseName("吉房出租！快來承福~~~男高升、女配得郎君");
              landlordMessage.setCaseNumber("CC774576");
              landlordMessage.setPriceRental(9500);
              // Only status-1 messages are marked unread. Those of statuses 2 and 3 are read, and
              // the rent prices step down from 9500 to 8500 to 7500 across the three statuses.
              landlordMessage.setUnread(true);
              landlordMessageList.add(landlordMessage);
            }
            break;

          case 2:
            landlordMessages.setMessage("已關閉");
            landlordMessages.setTotal(count);
            for (int i = 0; i < count; i++)
            {
              final LandlordMessage landlordMessage = new LandlordMessage();
              landlordMessage.setMessageID(i);
              landlordMessage.setMessageDesc("我想看屋");
              landlordMessage.setUserLastName("程");
              landlordMessage.setUserFirstName("又青");
              landlordMessage.setUserGender(userGender);
              landlordMessage.setUserMobile("0900000002");
              landlordMessage.setUserEMail("tenant@mail.example");
              landlordMessage.setUserFreeTime(integerList);
              landlordMessage.setCreateTime("2014-04-20 13:06:57");
              landlordMessage.setRentID(774576);
              landlordMessage.setPicture("http://truenomads.com/wp-content/uploads/2013/05/interesting-facts-about-england-1024x640.jpg");
              landlordMessage.setCaseName("吉房出租！快來承福~~~男高升、女配得郎君");
              landlordMessage.setCaseNumber("CC774576");
              landlordMessage.setPriceRental(8500);
              landlordMessage.setUnread(false);
              landlordMessageList.add(landlordMessage);
            }
            break;

          case 3:
            landlordMessages.setMessage("已成交");
            landlordMessages.setTotal(count);
            for (int i = 0; i < count; i++)
            {
              final LandlordMessage landlordMessage = new LandlordMessage();
              landlordMessage.setMessageID(i);
              landlordMessage.setMessageDesc("我想看屋");
              landlordMessage.setUserLastName("程");
              landlordMessage.setUserFirstName("又青");
              landlordMessage.setUserGender(userGender);
              landlordMessage.setUserMobile("0900000002");
              landlordMessage.setUserEMail("tenant@mail.example");
              landlordMessage.setUserFreeTime(integerList);
              landlordMessage.setCreateTime("2014-04-20 13:06:57");
              landlordMessage.setRentID(774576);
              landlordMessage.setPicture("http://truenomads.com/wp-content/uploads/2013/05/interesting-facts-about-england-1024x640.jpg");
              landlordMessage.setCaseName("吉房出租！快來承福~~~男高升、女配得郎君");
              landlordMessage.setCaseNumber("CC774576");
              landlordMessage.setPriceRental(7500);
              landlordMessage.setUnread(false);
              landlordMessageList.add(landlordMessage);
            }
            break;
        }
        landlordMessages.setResults(landlordMessageList);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(landlordMessages, null);
          }
        });
      }
    }.start();
  }

  /**
   * rentStatus picks one of three sets of five houses with rent IDs 0 to 4. orderID is ignored, so
   * the order is the same for every request.
   */
  @Override
  public void getHouses(
      @Query("MemberToken") String memberToken,
      @Query("RentStatus") int rentStatus,
      @Query("Order") String orderID,
      Callback<Houses> callback)
  {
    new Thread() {
      public void run() {
        final Houses houses = new Houses();

        // For statuses outside 1 to 3 no branch runs, setMessage and setResults are skipped, and
        // the callback gets a Houses with whatever values its constructor leaves.
        switch (rentStatus)
        {
          case 1:
            houses.setMessage("刊登中");
            // Declared inside case 1 but visible in cases 2 and 3, because all cases share one
            // switch-block scope. A jump straight to case 2 skips this initializer, which is why
            // those cases assign a new list before using it.
            List<House> houseList = new ArrayList<House>();
            for (int i = 0; i < 5; i++)
            {
              final House house = new House();
              house.setRentID(i);
              house.setCaseName("吉房出租！快來承福~~~男高升、女配得郎君");
              house.setCaseNumber("CC774576");
              house.setPicture("https://encrypted-tbn2.gstatic.com/images?q=tbn:ANd9GcSJPmBfJJwa3k0W6Q6Dg2RaZsVDQTVYis1iDs0tQaLPIupeeWR6bw");
              house.setAvailableTime("2014-05-1 02:06:57");
              house.setActiveTime("2014-05-1");
              // Only active houses get days and the view, message and favorite counts. Closed
              // houses get a close date and reason instead, and rented houses a rent date and
              // witness text.
              house.setDays(7);
              house.setAppCount(21);
              house.setWebCount(22);
              house.setMessageCount(12);
              house.setFavoriteCount(10);
              houseList.add(house);
            }
            houses.setResults(houseList);
            break;

          case 2:
            houses.setMessage("已關閉");
            houseList = new ArrayList<House>();
            for (int i = 0; i < 5; i++)
            {
              final House house = new House();
              house.setRentID(i);
              house.setCaseName("吉房出租！快來承福~~~男高升、女配得郎君");
              house.setCaseNumber("CC774576");
              house.setPicture("http://i.telegraph.co.uk/multimedia/archive/02541/menton-france_2541437b.jpg");
              house.setDeactiveTime("2014-05-1");
              house.setCloseReasonShow("暫時不想出租");
              houseList.add(house);
            }
            houses.setResults(houseList);
            break;

          case 3:
            houses.setMessage("已成交");
            houseList = new ArrayList<House>();
            for (int i = 0; i < 5; i++)
            {
              final House house = new House();
              house.setRentID(i);
              house.setCaseName("★獨立電表，自己省電費最實在！★屋外熱水器最安全★");
              house.setCaseNumber("CC774576");
              house.setPicture("http://truenomads.com/wp-content/uploads/2013/05/interesting-facts-about-england-1024x640.jpg");
              house.setRentTime("2014-05-1");
              house.setRentWitnessShow("在租屋網刊登，詢問度暴增！也順利成交了！");
              houseList.add(house);
            }
            houses.setResults(houseList);
            break;
        }

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(houses, null);
          }
        });
      }
    }.start();
  }

  /**
   * The push token body is not stored; the reply is a parsed Result with message "success".
   */
  @Override
  public void updatePushToken(
      @Header("X-HR-Member-Token") String memberToken,
      @Body PushToken pushToken, Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result postResult = new Gson().fromJson(
            "{" +
                "\"Message\":\"success\"" +
                "}", Result.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * The update type body is ignored. The message is the same text that removeHouseForRent returns,
   * whatever change was requested.
   */
  @Override
  public void updateHouseType(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("rentid") long rentID,
      @Body UpdateType updateType,
      Callback<Result> callback)
  {
    new Thread()
    {
      public void run()
      {
        final Result postResult = new Gson().fromJson(
            "{\"Message\":\"刪除成功！。\"}", Result.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(postResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Echoes the caller's memberToken back in the result, along with a fixed universal ID and
   * IsLogin false, after five seconds. A null token is echoed as null.
   */
  @Override
  public void getInitial(
      @Header("X-HR-Member-Token") String memberToken,
      Callback<Initial> callback)
  {
    new Thread()
    {
      public void run()
      {
        // mock
        final Initial initial = new Initial();
        initial.setMessage("");
        initial.setMemberToken(memberToken);
        initial.setUniversalID("1A41932C-8816-49E6-A759-CA7DB4EDE9DF");
        initial.setIsLogin(false);

        try
        {
          Thread.sleep(5000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(initial, null);
          }
        });
      }
    }.start();
  }

  /**
   * The mobile number is not examined, so every number is reported as an agent mobile.
   */
  @Override
  public void checkAgentMobile(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("AgentMobile") String agentMobile,
      Callback<AgentMobileResult> callback)
  {
    new Thread()
    {
      public void run()
      {
        // mock
        final AgentMobileResult agentMobileResult = new AgentMobileResult();
        agentMobileResult.setMessage("");
        agentMobileResult.setIsAgentMobile(true);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(agentMobileResult, null);
          }
        });
      }
    }.start();
  }

  /**
   * Returns one fixed RentalData for any rent ID, the same type that addHouseForRent and
   * updateHouseForRent accept. Coordinates are 0, and several numeric fields hold -1.
   */
  @Override
  public void getPublishDetails(
      @Header("X-HR-Member-Token") String memberToken,
      @Path("RentID") long rentID,
      Callback<RentalData> callback)
  {
    new Thread()
    {
      public void run()
      {
        // Most lines end in \n, but the NewPictures block uses \r\n; both are whitespace to the
        // JSON parser. Its file paths escape slashes as \/, which JSON decodes to a plain slash,
        // so the parsed paths contain single slashes.
        final RentalData rentalData = new Gson().fromJson(
            "{\n" +
                "  \"CaseFromFloor\" : 2,\n" +
                "  \"Addr_Alley\" : \"\",\n" +
                "  \"LimWithLandlord\" : 0,\n" +
                "  \"Room\" : 1,\n" +
                "  \"AgentFirstName\" : \"小明\",\n" +
                "  \"CaseDesText\" : \"\",\n" +
                "  \"LivingFacilities\" : [\n" +
                "\n" +
                "  ],\n" +
                "  \"RentAndSell\" : 0,\n" +
                "  \"AgentTelDayArea\" : \"02\",\n" +
                "  \"Addr_Road\" : \"金湖路\",\n" +
                "  \"Addr_Room\" : \"\",\n" +
                "  \"BuildingAge\" : -1,\n" +
                "  \"PublicFacilities\" : [\n" +
                "\n" +
                "  ],\n" +
                "  \"RentPeriodID\" : 0,\n" +
                "  \"ParkingModeID\" : 0,\n" +
                "  \"Addr_AreaID\" : 10,\n" +
                "  \"Addr_Floor\" : \"\",\n" +
                "  \"Addr_No\" : \"3\",\n" +
                "  \"PartitionMaterialID\" : 0,\n" +
                "  \"Longitude\" : 0,\n" +
                "  \"AgentTelNightArea\" : \"\",\n" +
                "  \"LimToCook\" : 0,\n" +
                "  \"ParkingSpace\" : -1,\n" +
                "  \"BathRoom\" : 3,\n" +
                "  \"AgentStatement\" : 1,\n" +
                "  \"PriceRental\" : 1200,\n" +
                "  \"SideRoom\" : -1,\n" +
                "  \"UpdateReason\" : -1,\n" +
                "  \"BuildingID\" : 10950,\n" +
                "  \"HiddenDoorNumber\" : 0,\n" +
                "  \"Addr_Lane\" : \"\",\n" +
                "  \"AgentTelDayExt\" : \"\",\n" +
                "  \"AgentTelNightNum\" : \"\",\n" +
                "  \"LimMoveInDateNow\" : 1,\n" +
                "  \"AgentTelDayNum\" : \"23456789\",\n" +
                "  \"Latitude\" : 0,\n" +
                "  \"Addr_CityShow\" : \"台北市\",\n" +
                "  \"RentPeriodUnitID\" : 0,\n" +
                "  \"FireSafetyEquipments\" : [\n" +
                "\n" +
                "  ],\n" +
                "  \"Appliances\" : [\n" +
                "    9,\n" +
                "    11,\n" +
                "    17\n" +
                "  ],\n" +
                "  \"AgentGender\" : 1,\n" +
                "  \"LandLordFirstName\" : \"小明\",\n" +
                "  \"LimGender\" : 0,\n" +
                "  \"OtherFees\" : [\n" +
                "\n" +
                "  ],\n" +
                "  \"TrafficTrainTimeMinutes\" : -1,\n" +
                "  \"AgentEmail\" : \"agent@mail.example\",\n" +
                "  \"TrafficTransitTimeMinutes\" : -1,\n" +
                "  \"PurposeID\" : 2,\n" +
                "  \"AgentCompany\" : \"\",\n" +
                "  \"Addr_AreaShow\" : \"內湖區\",\n" +
                "  \"CaseToFloor\" : 2,\n" +
                "  \"LimPositionOtherText\" : \"可口喔\",\n" +
                "  \"CaseName\" : \"大湖公園1\",\n" +
                "  \"OtherMemo\" : \"\",\n" +
                "  \"LimPet\" : 0,\n" +
                "  \"PublicSquare\" : -1,\n" +
                "  \"LandLordLastName\" : \"王\",\n" +
                "  \"LevelGround\" : 50,\n" +
                "  \"ManageTypeID\" : 0,\n" +
                "  \"CaseTypeID\" : 2,\n" +
                "  \"LandLordGender\" : 1,\n" +
                "  \"AgentMobile\" : \"0900000004\",\n" +
                "  \"Addr_CityID\" : \"0000\",\n" +
                "  \"Addr_RoadID\" : \"000405\",\n" +
                "  \"AgentTelNightExt\" : \"\",\n" +
                "  \"DirLocaID\" : 1,\n" +
                "  \"AgentPositionID\" : 1,\n" +
                "  \"BuildingShow\" : \"力霸國鼎\",\n" +
                "  \"LimPositionID\" : 5,\n" +
                "  \"LivingRoom\" : 2,\n" +
                "\"NewPictures\":[\r\n" +
                "\r\n" +
                "    {\r\n" +
                "       \"filepath\":\"\\/storage\\/emulated\\/0\\/DCIM\\/Camera\\/20141013_121709.jpg\",\r\n" +
                "       \"Description\":\"\",\r\n" +
                "       \"Index\":1,\r\n" +
                "       \"Filename\":\"20141013_121709.jpg\"\r\n" +
                "    },\r\n" +
                "\r\n" +
                "    {\r\n" +
                "       \"filepath\":\"\\/storage\\/emulated\\/0\\/Download\\/5388053637_ba77c0b486_b.jpg\",\r\n" +
                "       \"Description\":\"\",\r\n" +
                "       \"Index\":2,\r\n" +
                "       \"Filename\":\"5388053637_ba77c0b486_b.jpg\"\r\n" +
                "    },\r\n" +
                "\r\n" +
                "    {\r\n" +
                "       \"filepath\":\"\\/storage\\/emulated\\/0\\/Download\\/5388656060_80fdef219a_b.jpg\",\r\n" +
                "       \"Description\":\"\",\r\n" +
                "       \"Index\":3,\r\n" +
                "       \"Filename\":\"5388656060_80fdef219a_b.jpg\"\r\n" +
                "    }\r\n" +
                "  ],\r\n" +
                "  \"TrafficRailTimeMinutes\" : -1,\n" +
                "  \"UpFloor\" : 10,\n" +
                "  \"AgentLastName\" : \"王\",\n" +
                "  \"TrafficBusTimeMinutes\" : -1,\n" +
                "  \"DepositID\" : 1,\n" +
                "  \"Furnitures\" : [\n" +
                "\n" +
                "  ]\n" +
                "}", RentalData.class);

        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }

        mHandler.post(new Runnable()
        {
          public void run()
          {
            callback.success(rentalData, null);
          }
        });
      }
    }.start();
  }

}
