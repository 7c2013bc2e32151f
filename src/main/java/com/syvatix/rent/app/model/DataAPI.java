/*
 * Sends every SyvaTixAPI request to one of two implementations, the server-backed one or the mock
 * one, chosen from GlobalSetting.DATA_SOURCE each time a request is made. anonymousLoginMember
 * calls the chosen implementation directly. Every other method flattens its arguments into an
 * ArrayList<Object> and passes the implementation, its own name, that list and the callback to the
 * one RequestHandler built in the constructor. All methods return void, so any result has to
 * arrive through the Retrofit Callback they were given. The only state shared between calls is
 * that handler and the dynamicUrl string.
 */
package com.syvatix.rent.app.model;

import android.content.Context;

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
import com.syvatix.rent.app.model.gson.landlord.Houses;
import com.syvatix.rent.app.model.gson.landlord.LandlordMessages;
import com.syvatix.rent.app.model.gson.landlord.PostResult;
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
import com.syvatix.rent.app.model.gson.tenant.LivingFunctions;
import com.syvatix.rent.app.model.gson.tenant.TenantMessage;
import com.syvatix.rent.app.model.gson.tenant.TenantMessageCreateResult;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaCreateObject;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaCreateResult;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaDeleteResult;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaDetail;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaList;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateObject;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateResult;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteDeleteResult;
import com.syvatix.rent.app.model.gson.tenant.favorites.Favorites;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRentDetail;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForRent;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForSell;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

import unnamed.GlobalSetting;

/**
 * Implements SyvaTixAPI by forwarding each call to the source picked in getSourceDataAPI(). Apart
 * from anonymousLoginMember, every call is packed into an argument list and passed to
 * requestHandler together with the method's name as a string. The Retrofit annotations repeated on
 * the parameters keep each signature identical to the SyvaTixAPI contract it overrides.
 */
public class DataAPI implements SyvaTixAPI {
	/**
	 * Declared public static final, so it is a compile-time constant that other classes can
	 * reference as DataAPI.TAG.
	 */
	public static final String TAG = "DataAPI";
	/**
	 * Public and non-final, so it can be replaced through setDynamicUrl or by direct assignment,
	 * with the same effect either way.
	 */
	public String dynamicUrl;
    /**
     * One handler per DataAPI instance, created in the constructor and shared by every forwarded
     * call. The field is public and non-final, so replacing it redirects all later calls except
     * anonymousLoginMember, which never touches it.
     */
    public RequestHandler requestHandler;

    /**
     * The Context is used only to construct the RequestHandler. DataAPI itself keeps no field
     * holding it.
     */
    public DataAPI(Context context) {
        // Created eagerly, so requestHandler is non-null before any API method can run, unless a
        // caller later overwrites the public field.
        requestHandler = new RequestHandler(context);
    }

    /**
     * Resolves the backing implementation on every call instead of caching it. A change to
     * GlobalSetting.DATA_SOURCE therefore takes effect from the next request onward. A request
     * that has already been handed to requestHandler keeps the source it was given.
     */
    private SyvaTixAPI getSourceDataAPI() {
    	switch(GlobalSetting.DATA_SOURCE) {
    		// SERVER selects the implementation returned by DataProvider's getServerDataAPI.
    		case SERVER: 
    			return DataProvider.getInstance().getServerDataAPI();
    			
    		// MOCK selects the implementation returned by DataProvider's getMockDataAPI. Every
    		// method here still goes through the same packing and handler path, so switching
    		// sources changes nothing in this class.
    		case MOCK: 
    			return DataProvider.getInstance().getMockDataAPI();
    			
    		// Any other value yields null. anonymousLoginMember checks for this case, while the
    		// other methods pass the result of getSourceDataAPI() to requestHandler without
    		// checking it first.
    		default:
    			return null;
    	}
    }

    // member
    @Override
    public void anonymousLoginMember(final @Header("X-HR-Application-Id") String applicationId,
                                     final @Header("X-HR-Device-Id") String deviceId,
                                     final Callback<MemberAnonymousLoginResult> callback) {
        // Resolved once into a local, so the null check and the call below use the same source
        // even if DATA_SOURCE changes in between.
        final SyvaTixAPI sourceDataAPI = getSourceDataAPI();
        // With no source selected, the method returns without calling either callback method, so a
        // caller waiting on this callback receives no signal at all.
        if (null == sourceDataAPI) {
            return;
        }
        // Called directly, without a params list and without requestHandler. Whatever the handler
        // does around the other requests does not happen for this one.
        sourceDataAPI.anonymousLoginMember(applicationId, deviceId, callback);
    }



    /**
     * Pattern used by every method below: the arguments go into a fresh list in exactly the order
     * the SyvaTixAPI method declares them, minus the callback. The callback travels as its own
     * argument. The name string must match the overriding method's name exactly, because the list
     * is tied to a method only through that name.
     */
    @Override
    public void loginMember(@Header("X-HR-Member-Token") final String memberToken,
                                final @Body MemberLoginObject object,
                                final Callback<MemberLoginResult> callback) {

        // Index 0 is the token and index 1 is the login body. ArrayList accepts null, so a null
        // memberToken is still added and the body stays at index 1.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(object);

        // The source is looked up fresh for this call, so one DataAPI instance can reach the
        // server on one request and the mock on the next, if DATA_SOURCE changes between them.
        requestHandler.processTokenVerification(getSourceDataAPI(), "loginMember", params, callback);
    }

    /**
     * A single-entry list holding only the token at index 0. The outcome is delivered to the
     * callback typed for MemberLogoutResult.
     */
    @Override
    public void logoutMember(@Header("X-HR-Member-Token") final String memberToken,
                             final Callback<MemberLogoutResult> callback) {

        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);

        requestHandler.processTokenVerification(getSourceDataAPI(), "logoutMember", params, callback);

    }

    @Override
    public void addNewMember(@Header("X-HR-Member-Token") final String memberToken,
                             final @Body MemberCreateObject memberCreateObject,
                             final Callback<Result> callback) {
        // Same two-slot layout as loginMember: the token at 0 and the MemberCreateObject body at
        // 1. The callback here is typed for the generic Result.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(memberCreateObject);

        requestHandler.processTokenVerification(getSourceDataAPI(), "addNewMember", params, callback);

    }


    @Override
    public void checkVerificationCode(@Header("X-HR-Member-Token") final String memberToken,
                                      @Body final MemberCheckVerificationCodeObject object,
                                      final Callback<MemberCheckVerificationCodeResult> callback) {

        // Token at 0 and the verification body at 1. The result type is
        // MemberCheckVerificationCodeResult, not the plain Result used by addNewMember and
        // forgetPassword.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(object);

        requestHandler.processTokenVerification(getSourceDataAPI(), "checkVerificationCode", params, callback);

    }

    /**
     * Unlike its neighbours, the callback parameter is not declared final. The body never
     * reassigns it, so this makes no difference to behaviour.
     */
    @Override
    public void forgetPassword(@Header("X-HR-Member-Token") final String memberToken,
                               @Body final MemberForgetPasswordObject object,
                               Callback<Result> callback) {
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(object);

        requestHandler.processTokenVerification(getSourceDataAPI(), "forgetPassword", params, callback);

    }

    @Override
    public void getInitial(@Header("X-HR-Member-Token") final String memberToken,
                           final Callback<Initial> callback) {
        // Token only. The Initial result comes back through the callback.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getInitial", params, callback);
    }

    // dict
    @Override
    public void getRoadName(@Header("X-HR-Member-Token") final String memberToken,
                            final @Query("Start") int start,
                            final @Query("Count") int count,
                            final @Query("AreaID") int areaID,
                            final @Query("Keyword") String keyword,
                            final Callback<RoadName> callback) {

        // start and count are primitive ints, so they enter the list boxed as Integer. For
        // example, with start 0 and count 20 the list reads [token, 0, 20, areaID, keyword].
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(start);
        params.add(count);

        // The blank line above does not change the order. areaID lands at index 3 and keyword at
        // index 4, matching the declared parameter order.
        params.add(areaID);
        params.add(keyword);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getRoadName", params, callback);

    }

    @Override
    public void getCommunityBuildingName(@Header("X-HR-Member-Token") final String memberToken,
                                         final @Query("Start") int start,
                                         final @Query("Count") int count,
                                         final @Query("CityID") String cityID,
                                         final @Query("AreaID") int areaID,
                                         final @Query("Keyword") String keyword,
                                         final @Query("GetAllBuildings") boolean getAllBuildings,
                                         final Callback<CommunityBuildingName> callback) {

        // Seven entries of mixed types. cityID is a String at index 3, while areaID next to it is
        // an int boxed to Integer at index 4. getAllBuildings is boxed to Boolean at index 6.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(start);
        params.add(count);
        params.add(cityID);
        params.add(areaID);
        params.add(keyword);
        params.add(getAllBuildings);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getCommunityBuildingName", params, callback);

    }

    @Override
    public void getSchools(@Header("X-HR-Member-Token") final String memberToken,
                           final @Query("Start") int start,
                           final @Query("Count") int count,
                           final @Query("CityID") String cityID,
                           final @Query("AreaID") int areaID,
                           final @Query("SchoolType") int schoolType,
                           final @Query("Keyword") String keyword,
                           final @Query("GetAllSchools") boolean getAllSchools,
                           final Callback<SchoolName> callback) {

        // Eight entries: token, start, count, cityID, areaID, schoolType, keyword, getAllSchools.
        // That puts keyword at index 6 here but at index 4 in getRoadName, so each list has to be
        // read against its own method's signature.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(start);
        params.add(count);
        params.add(cityID);
        params.add(areaID);
        params.add(schoolType);
        params.add(keyword);
        params.add(getAllSchools);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getSchools", params, callback);

    }

    // search
    @Override
    public void getKeywordSearchCompletion(@Header("X-HR-Member-Token") final String memberToken,
                                           final @Query("Start") int start,
                                           final @Query("Count") int count,
                                           final @Query("Keyword") String keyword,
                                           final Callback<KeywordSearchCompletion> callback) {
        // Four entries: token, start, count, keyword. A null keyword is still added, so the list
        // keeps its length of four.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(start);
        params.add(count);
        params.add(keyword);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getKeywordSearchCompletion", params, callback);

    }

    @Override
    public void getSearchCriteria(@Header("X-HR-Member-Token") final String memberToken,
                                  final @Path("criteria_id") String criteriaId,
                                  final Callback<SearchCriteriaDetail> callback) {

        // criteriaId is a String path value and is stored unchanged at index 1.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(criteriaId);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getSearchCriteria", params, callback);

    }


    @Override
    public void addSearchCriteria(@Header("X-HR-Member-Token") final String memberToken,
                                  @Header("X-HR-Latitude") final String hrLatitude,
                                  @Header("X-HR-Longitude") final String hrLongitude,
                                  @Header("X-HR-Altitude") final String hrAltitude,
                                  final @Body SearchCriteriaCreateObject object,
                                  final Callback<SearchCriteriaCreateResult> callback) {

        // Five entries. Latitude, longitude and altitude are header Strings here, not doubles, and
        // sit in that order at indexes 1 to 3, before the body at 4. addFavorite, addMessage and
        // sendCallLog build exactly the same layout with a different body.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(hrLatitude);
        params.add(hrLongitude);
        params.add(hrAltitude);
        params.add(object);

        requestHandler.processTokenVerification(getSourceDataAPI(), "addSearchCriteria", params, callback);

    }

    @Override
    public void getSearchCriteriaList(@Header("X-HR-Member-Token") final String memberToken,
                                      final Callback<SearchCriteriaList> callback) {

        // Token only. The whole list of saved criteria comes back as one SearchCriteriaList.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getSearchCriteriaList", params, callback);

    }

    @Override
    public void getHouses(@Header("X-HR-Member-Token") final String memberToken,
                          final @Query("RentStatus") int rentStatus,
                          final @Query("Order") String order,
                          final Callback<Houses> callback) {

        // Here order enters the list as a String, whereas getHousesForRent and getFavorites add
        // their order value as a boxed Integer. rentStatus at index 1 is boxed to Integer.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(rentStatus);
        params.add(order);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getHouses", params, callback);

    }

    @Override
    public void getHousesForRent(@Header("X-HR-Member-Token") final String memberToken,
                                 final @Query("Start") int start,
                                 final @Query("Count") int count,
                                 final @Query("Order") int order,
                                 final @Query("SearchDataUnit") int searchDataUnit,
                                 final @Query("Addr_CityID") String addr_CityID,
                                 final @Query("Addr_AreaID") int addr_AreaID,
                                 final @Query("MRTLineID") String MRTLineID,
                                 final @Query("MRTStationID") int MRTStationID,
                                 final @Query("SchoolType") int schoolType,
                                 final @Query("SchoolID") String schoolID,
                                 final @Query("BuildingID") int buildingID,
                                 final @Query("NE_Longitude") double NE_Longitude,
                                 final @Query("NE_Latitude") double NE_Latitude,
                                 final @Query("SW_Longitude") double SW_Longitude,
                                 final @Query("SW_Latitude") double SW_Latitude,
                                 final @Query("LandlordNo") String landlordNo,
                                 final @Query("PurposeID") int purposeID,
                                 final @Query("PriceL") long priceL,
                                 final @Query("PriceH") long priceH,
                                 final @Query("Keyword") String keyword,
                                 final @Query("CaseTypes") int[] caseTypes,
                                 final @Query("RoomL") int roomL,
                                 final @Query("RoomH") int roomH,
                                 final @Query("PinL") int pinL,
                                 final @Query("PinH") int pinH,
                                 final @Query("HavePic") int havePic,
                                 final @Query("OptionPet") int option_Pet,
                                 final @Query("OptionParkingSpace") int option_ParkingSpace,
                                 final @Query("OptionEquipment") int option_Equipment,
                                 final @Query("OptionCook") int option_Cook,
                                 final @Query("OptionFireApparatus") int option_FireApparatus,
                                 final @Query("OptionBalcony") int option_Balcony,
                                 final @Query("OptionElevator") int option_Elevator,
                                 final @Query("OptionPublicSquare") int option_PublicSquare,
                                 final @Query("OptionSideRoom") int option_SideRoom,
                                 final @Query("OptionPartition") int option_Partition,
                                 final @Query("OptionBasement") int option_Basement,
                                 final @Query("OptionShortRent") int option_ShortRent,
                                 final @Query("OptionManagementFee") int option_ManagementFee,
                                 final @Query("OptionWithLandlord") int option_WithLandlord,
                                 final @Query("OptionGender") int option_Gender,
                                 final @Query("AgentPositions") int[] agentPositions,
                                 final @Query("Addr_CityShow") String addrCityShow,
                                 final @Query("Addr_AreaShow") String addrAreaShow,
                                 final @Query("MRTLineShow") String mrtLineShow,
                                 final @Query("MRTStationShow") String mrtStationShow,
                                 final @Query("SchoolShow") String schoolShow,
                                 final @Query("BuildingShow") String buildingShow,
                                 final @Query("CaseTypesShow") String[] caseTypesShow,
                                 final @Query("AgentPositionsShow") String[] agentPositionsShow,
                                 final @Query("PurposeShow") String purposeShow,
                                 final Callback<HousesForRent> callback) {

        // 52 entries, one for each parameter except the callback. Reference points for editing:
        // keyword is at index 20, caseTypes at 21, option_Pet at 27 through option_Gender at 41,
        // agentPositions at 42, and purposeShow last at 51. Inserting or removing one entry shifts
        // every index after it.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        // start, count and order are boxed to Integer. Further down, priceL and priceH are boxed
        // to Long and the four corner coordinates to Double, so the boxed type differs from slot
        // to slot.
        params.add(start);
        params.add(count);
        params.add(order);
        params.add(searchDataUnit);
        params.add(addr_CityID);
        params.add(addr_AreaID);
        params.add(MRTLineID);
        params.add(MRTStationID);
        params.add(schoolType);
        params.add(schoolID);
        params.add(buildingID);
        // For both corners, longitude is added before latitude, following the declared order
        // NE_Longitude, NE_Latitude, SW_Longitude, SW_Latitude. Because every slot is Object,
        // swapping a pair here would still compile.
        params.add(NE_Longitude);
        params.add(NE_Latitude);
        params.add(SW_Longitude);
        params.add(SW_Latitude);
        params.add(landlordNo);
        params.add(purposeID);
        params.add(priceL);
        params.add(priceH);
        params.add(keyword);
        // An int[] is a single Object, so ArrayList.add stores the whole array as one element.
        // caseTypes therefore occupies exactly index 21 whatever its length, and a null array is
        // stored as one null. The same holds for agentPositions at 42 and the two String[] entries
        // at 49 and 50.
        params.add(caseTypes);
        params.add(roomL);
        params.add(roomH);
        params.add(pinL);
        params.add(pinH);
        params.add(havePic);
        params.add(option_Pet);
        params.add(option_ParkingSpace);
        params.add(option_Equipment);
        params.add(option_Cook);
        params.add(option_FireApparatus);
        params.add(option_Balcony);
        params.add(option_Elevator);
        params.add(option_PublicSquare);
        params.add(option_SideRoom);
        params.add(option_Partition);
        params.add(option_Basement);
        params.add(option_ShortRent);
        params.add(option_ManagementFee);
        params.add(option_WithLandlord);
        params.add(option_Gender);
        params.add(agentPositions);
        // The ...Show entries from index 43 to 51 each accompany an ID-style value earlier in the
        // list. For example, addrCityShow at 43 goes with addr_CityID at 5, and caseTypesShow at
        // 49 goes with caseTypes at 21.
        params.add(addrCityShow);
        params.add(addrAreaShow);
        params.add(mrtLineShow);
        params.add(mrtStationShow);
        params.add(schoolShow);
        params.add(buildingShow);
        params.add(caseTypesShow);
        params.add(agentPositionsShow);
        params.add(purposeShow);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getHousesForRent", params, callback);

    }

    @Override
    public void getHouseForRent(@Header("X-HR-Member-Token") final String memberToken,
                                @Header("X-HR-Latitude") final String hrLatitude,
                                @Header("X-HR-Longitude") final String hrLongitude,
                                @Header("X-HR-Altitude") final String hrAltitude,
                                @Path("rentid") final String rentID,
                                final Callback<HouseForRentDetail> callback) {

        // Same header layout as addSearchCriteria, with the rentID path value at index 4 where
        // that method has its body. Here rentID is a String, whereas getHousesForSell and the
        // landlord methods pass their rent id as a long.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(hrLatitude);
        params.add(hrLongitude);
        params.add(hrAltitude);
        params.add(rentID);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getHouseForRent", params, callback);

    }

    @Override
    public void getHousesForSell(@Header("X-HR-Member-Token") final String memberToken,
                                 final @Query("RentID") long rentID,
                                 final Callback<HousesForSell> callback) {

        // rentID is a long, so index 1 holds a Long. getHouseForRent passes its rent id as a
        // String instead.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(rentID);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getHousesForSell", params, callback);

    }

    @Override
    public void getPOIs(@Header("X-HR-Member-Token") final String memberToken,
                        final @Query("Start") int start,
                        final @Query("Count") int count,
                        final @Query("SearchMode") int searchMode,
                        final @Query("Latitude") double latitude,
                        final @Query("Longitude") double longitude,
                        final @Query("RentID") String rentID,
                        final @Query("Category") int category,
                        final Callback<LivingFunctions> callback) {

        // Eight entries. latitude and longitude are doubles boxed to Double at indexes 4 and 5,
        // with latitude first here, unlike the longitude-first corners of getHousesForRent. rentID
        // is a String at index 6 and category an Integer at 7.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(start);
        params.add(count);
        params.add(searchMode);
        params.add(latitude);
        params.add(longitude);
        params.add(rentID);
        params.add(category);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getPOIs", params, callback);

    }

    // landlord
    @Override
    public void getVerifiedRentalData(@Header("X-HR-Member-Token") final String memberToken,
                                      final @Path("rentID") long rentID,
                                      final Callback<VerifiedData> callback) {


        // rentID is a long path value, stored as Long at index 1.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(rentID);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getVerifiedRentalData", params, callback);

    }


    @Override
    public void addHouseForRent(@Header("X-HR-Member-Token") final String memberToken,
                                @Part("RentalData") final RentalData rentalData,
                                @Part("files") final TypedFile picFront,
                                @Part("files") final TypedFile picKitchen,
                                @Part("files") final TypedFile picRestroom,
                                @Part("files") final TypedFile picLivingroom,
                                @Part("files") final TypedFile picBedroom01,
                                @Part("files") final TypedFile picBedroom02,
                                @Part("files") final TypedFile picBedroom03,
                                @Part("files") final TypedFile picBedroom04,
                                @Part("files") final TypedFile picBedroom05,
                                @Part("files") final TypedFile pic01,
                                @Part("files") final TypedFile pic02,
                                @Part("files") final TypedFile pic03,
                                @Part("files") final TypedFile pic04,
                                @Part("files") final TypedFile pic05,
                                @Part("files") final TypedFile pic06,
                                final Callback<PostResult> callback) {

        // 17 entries: token, rentalData, then 15 picture slots in fixed order: front, kitchen,
        // restroom, living room, bedrooms 01 to 05, then pic01 to pic06. Every picture part is
        // named "files", so position is the only thing that tells them apart. ArrayList accepts
        // null, so an absent picture is still added as null and keeps every later slot in place.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(rentalData);
        params.add(picFront);
        params.add(picKitchen);
        params.add(picRestroom);
        params.add(picLivingroom);
        params.add(picBedroom01);
        params.add(picBedroom02);
        params.add(picBedroom03);
        params.add(picBedroom04);
        params.add(picBedroom05);
        params.add(pic01);
        params.add(pic02);
        params.add(pic03);
        params.add(pic04);
        params.add(pic05);
        params.add(pic06);

        // The RentalData part and the TypedFile parts travel in the list like any other argument.
        // No multipart body is assembled in this class.
        requestHandler.processTokenVerification(getSourceDataAPI(), "addHouseForRent", params, callback);

    }

    @Override
    public void getPublishDetails(@Header("X-HR-Member-Token") final String memberToken,
                                  @Path("rentid") final long rentID,
                                  final Callback<RentalData> callback) {

        // Token at 0 and rentID boxed to Long at 1. RentalData, which addHouseForRent sends as a
        // request part, is the result type here.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(rentID);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getPublishDetails", params, callback);

    }


    @Override
    public void updateHouseForRent(@Header("X-HR-Member-Token") final String memberToken,
                                   @Path("rentid") final long rentID,
                                   @Part("RentalData") final RentalData rentalData,
                                   @Part("files") final TypedFile picFront,
                                   @Part("files") final TypedFile picKitchen,
                                   @Part("files") final TypedFile picRestroom,
                                   @Part("files") final TypedFile picLivingroom,
                                   @Part("files") final TypedFile picBedroom01,
                                   @Part("files") final TypedFile picBedroom02,
                                   @Part("files") final TypedFile picBedroom03,
                                   @Part("files") final TypedFile picBedroom04,
                                   @Part("files") final TypedFile picBedroom05,
                                   @Part("files") final TypedFile pic01,
                                   @Part("files") final TypedFile pic02,
                                   @Part("files") final TypedFile pic03,
                                   @Part("files") final TypedFile pic04,
                                   @Part("files") final TypedFile pic05,
                                   @Part("files") final TypedFile pic06,
                                   final Callback<PostResult> callback) {
        // 18 entries: same layout as addHouseForRent with rentID inserted at index 1, so
        // rentalData moves to index 2 and the pictures occupy 3 to 17. Null pictures are kept as
        // placeholders for the same reason as in addHouseForRent.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(rentID);
        params.add(rentalData);
        params.add(picFront);
        params.add(picKitchen);
        params.add(picRestroom);
        params.add(picLivingroom);
        params.add(picBedroom01);
        params.add(picBedroom02);
        params.add(picBedroom03);
        params.add(picBedroom04);
        params.add(picBedroom05);
        params.add(pic01);
        params.add(pic02);
        params.add(pic03);
        params.add(pic04);
        params.add(pic05);
        params.add(pic06);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updateHouseForRent", params, callback);

    }



    @Override
    public void updateHouseType(@Header("X-HR-Member-Token") final String memberToken,
                                @Path("rentid") final long rentID,
                                final @Body UpdateType updateType,
                                final Callback<Result> callback) {

        // Three entries: the token, rentID as a Long, then the UpdateType body at index 2.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(rentID);
        params.add(updateType);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updateHouseType", params, callback);

    }

    @Override
    public void getTodayNews(@Header("X-HR-Member-Token") final String memberToken,
                                         final Callback<TodayNews> callback) {

        // Token only. The TodayNews result comes back through the callback.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getTodayNews", params, callback);

    }

    @Override
    public void removeHouseForRent(@Header("X-HR-Member-Token") final String memberToken,
                                   @Path("rentid") final long rentID,
                                   final Callback<Result> callback) {

        // Token at 0 and rentID boxed to Long at 1, the same layout as getPublishDetails and
        // getVerifiedRentalData but under a different name string.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(rentID);

        requestHandler.processTokenVerification(getSourceDataAPI(), "removeHouseForRent", params, callback);

    }

    @Override
    public void removeSearchCriteria(@Header("X-HR-Member-Token") final String memberToken,
                                     @Path("criteria_id") final String criteriaId,
                                     final Callback<SearchCriteriaDeleteResult> callback) {

        // criteriaId is a String at index 1, the same type getSearchCriteria takes for its
        // criteria_id path value.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(criteriaId);

        requestHandler.processTokenVerification(getSourceDataAPI(), "removeSearchCriteria", params, callback);

    }

    @Override
    public void getLandlordMessages(@Header("X-HR-Member-Token") final String memberToken,
                                    final @Query("Start") int start,
                                    final @Query("Count") int count,
                                    final @Query("RentStatus") int rentStatus,
                                    final Callback<LandlordMessages> callback) {

        // Four entries: start, count and rentStatus follow the token, each boxed to Integer.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(start);
        params.add(count);
        params.add(rentStatus);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getLandlordMessages", params, callback);

    }

    // update status
    @Override
    public void getInformation(@Header("X-HR-Member-Token") final String memberToken,
                               final Callback<Information> callback) {

        // Token only. The Information result comes back through the callback.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getInformation", params, callback);

    }

    /**
     * All six updateUnread methods share one shape: the token at 0 and a type-specific body at 1,
     * each reporting an InformationUpdateResult. Only the body class and the name string differ,
     * so a copy made to add another one must change both.
     */
    @Override
    public void updateUnreadPublishDue(@Header("X-HR-Member-Token") final String memberToken,
                                       final @Body InformationUpdateUnreadPublishDue informationUpdateUnreadPublishDue,
                                       final Callback<InformationUpdateResult> callback) {

        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(informationUpdateUnreadPublishDue);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updateUnreadPublishDue", params, callback);

    }

    @Override
    public void updateUnreadRecommend(@Header("X-HR-Member-Token") final String memberToken,
                                      final @Body InformationUpdateUnreadRecommend informationUpdateUnreadRecommend,
                                      final Callback<InformationUpdateResult> callback) {

        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(informationUpdateUnreadRecommend);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updateUnreadRecommend", params, callback);

    }

    @Override
    public void updateUnreadPayDate(@Header("X-HR-Member-Token") final String memberToken,
                                    final @Body InformationUpdateUnreadPayDate informationUpdateUnreadPayDate,
                                    final Callback<InformationUpdateResult> callback) {

        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(informationUpdateUnreadPayDate);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updateUnreadPayDate", params, callback);

    }

    /**
     * The name string is "updateUnreadExpiry", which matches this method's name even though the
     * body class is InformationUpdateUnreadLeaseExpiry.
     */
    @Override
    public void updateUnreadExpiry(@Header("X-HR-Member-Token") final String memberToken,
                                   final @Body InformationUpdateUnreadLeaseExpiry informationUpdateUnreadLeaseExpiry,
                                   final Callback<InformationUpdateResult> callback) {

        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(informationUpdateUnreadLeaseExpiry);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updateUnreadExpiry", params, callback);

    }

    @Override
    public void updateUnreadEvent(@Header("X-HR-Member-Token") final String memberToken,
                                  final @Body InformationUpdateUnreadEvent informationUpdateUnreadEvent,
                                  final Callback<InformationUpdateResult> callback) {

        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(informationUpdateUnreadEvent);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updateUnreadEvent", params, callback);

    }

    @Override
    public void updateUnreadMessage(@Header("X-HR-Member-Token") final String memberToken,
                                    final @Body InformationUpdateUnreadMessage informationUpdateUnreadMessage,
                                    final Callback<InformationUpdateResult> callback) {

        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(informationUpdateUnreadMessage);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updateUnreadMessage", params, callback);

    }

    @Override
    public void updatePushToken(@Header("X-HR-Member-Token") final String memberToken,
                                final @Body PushToken token,
                                final Callback<Result> callback) {

        // Index 1 holds the PushToken object as given, not a bare string extracted from it.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(token);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updatePushToken", params, callback);

    }

    // agent
    @Override
    public void getReply(@Header("X-HR-Member-Token") final String memberToken,
                         final @Path("rentid") String rentID,
                         final @Body TransactionReturn transcationReturn,
                         final Callback<Result> callback) {

        // Three entries: the token, rentID as a String path value at 1, and the TransactionReturn
        // body at 2.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(rentID);
        params.add(transcationReturn);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getReply", params, callback);

    }

    @Override
    public void agreeTerms(@Header("X-HR-Member-Token") final String memberToken,
                           final Callback<Result> callback) {

        // Token only. Whether the terms were accepted is reported through the generic Result.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);

        requestHandler.processTokenVerification(getSourceDataAPI(), "agreeTerms", params, callback);

    }

    // settings
    @Override
    public void getSettings(@Header("X-HR-Member-Token") final String memberToken,
                            final Callback<SettingsResult> callback) {

        // Token only. SettingsResult comes back through the callback.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getSettings", params, callback);

    }

    @Override
    public void updateSettings(@Header("X-HR-Member-Token") final String memberToken,
                               final @Body SettingsUpdateObject settingsUpdateObject,
                               final Callback<Result> callback) {

        // Token at 0 and the SettingsUpdateObject body at 1. The reply is the generic Result, not
        // a SettingsResult.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(settingsUpdateObject);

        requestHandler.processTokenVerification(getSourceDataAPI(), "updateSettings", params, callback);

    }

    // permission
    @Override
    public void checkAgentMobile(@Header("X-HR-Member-Token") final String memberToken,
                                 final @Path("AgentMobile") String agentMobile,
                                 final Callback<AgentMobileResult> callback) {

        // agentMobile is a String path value at index 1.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(agentMobile);

        requestHandler.processTokenVerification(getSourceDataAPI(), "checkAgentMobile", params, callback);

    }

    @Override
    public void sendVerificationCode(@Header("X-HR-Member-Token") final String memberToken,
                                     final Callback<Result> callback) {

        // The token is the list's only entry.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);

        requestHandler.processTokenVerification(getSourceDataAPI(), "sendVerificationCode", params, callback);

    }

    @Override
    public void getPermissions(@Header("X-HR-Member-Token") final String memberToken,
                               final Callback<PermissionsResult> callback) {
        // Token only. PermissionsResult comes back through the callback.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getPermissions", params, callback);

    }

    // favorites
    @Override
    public void getFavorites(@Header("X-HR-Member-Token") final String memberToken,
                             final @Query("Order") int order,
                             final @Query("Latitude") double latitude,
                             final @Query("Longitude") double longitude,
                             final Callback<Favorites> callback) {
        // order is boxed to Integer at 1, and latitude and longitude to Double at 2 and 3. These
        // are query doubles, unlike the String coordinate headers that addFavorite sends.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(order);
        params.add(latitude);
        params.add(longitude);

        requestHandler.processTokenVerification(getSourceDataAPI(), "getFavorites", params, callback);

    }

    @Override
    public void addFavorite(@Header("X-HR-Member-Token") final String memberToken,
                            @Header("X-HR-Latitude") final String hrLatitude,
                            @Header("X-HR-Longitude") final String hrLongitude,
                            @Header("X-HR-Altitude") final String hrAltitude,
                            final @Body FavoriteCreateObject object,
                            final Callback<FavoriteCreateResult> callback) {

        // Same five-slot layout as addSearchCriteria: the token, three coordinate header Strings,
        // then the FavoriteCreateObject body at index 4.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(hrLatitude);
        params.add(hrLongitude);
        params.add(hrAltitude);
        params.add(object);

        requestHandler.processTokenVerification(getSourceDataAPI(), "addFavorite", params, callback);

    }

    @Override
    public void removeFavorite(@Header("X-HR-Member-Token") final String memberToken,
                               @Path("favorite_id") final String favoriteID,
                               final Callback<FavoriteDeleteResult> callback) {

        // favoriteID is a String path value at index 1, unlike removeMessage, whose id is a long.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(favoriteID);

        requestHandler.processTokenVerification(getSourceDataAPI(), "removeFavorite", params, callback);

    }

    // messages
    @Override
    public void addMessage(@Header("X-HR-Member-Token") final String memberToken,
                           @Header("X-HR-Latitude") final String hrLatitude,
                           @Header("X-HR-Longitude") final String hrLongitude,
                           @Header("X-HR-Altitude") final String hrAltitude,
                           final @Body TenantMessage tenantMessage,
                           final Callback<TenantMessageCreateResult> callback) {

        // Same five-slot layout as addSearchCriteria, with the TenantMessage body at index 4.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(hrLatitude);
        params.add(hrLongitude);
        params.add(hrAltitude);
        params.add(tenantMessage);

        requestHandler.processTokenVerification(getSourceDataAPI(), "addMessage", params, callback);

    }

    @Override
    public void removeMessage(@Header("X-HR-Member-Token") final String memberToken,
                              @Path("MessageID") final long MessageID,
                              final Callback<Result> callback) {

        // MessageID is a long, boxed to Long at index 1.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(MessageID);

        requestHandler.processTokenVerification(getSourceDataAPI(), "removeMessage", params, callback);

    }

    // others
    @Override
    public void sendCallLog(@Header("X-HR-Member-Token") final String memberToken,
                            @Header("X-HR-Latitude") final String hrLatitude,
                            @Header("X-HR-Longitude") final String hrLongitude,
                            @Header("X-HR-Altitude") final String hrAltitude,
                            final @Body CallLog callLog,
                            final Callback<Result> callback) {

        // Same five-slot layout as addSearchCriteria, with the CallLog body at index 4.
        ArrayList<Object> params = new ArrayList<>();
        params.add(memberToken);
        params.add(hrLatitude);
        params.add(hrLongitude);
        params.add(hrAltitude);
        params.add(callLog);

        requestHandler.processTokenVerification(getSourceDataAPI(), "sendCallLog", params, callback);

    }

    /**
     * A plain assignment with no validation, so null or empty strings are stored as given.
     */
    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }
}
