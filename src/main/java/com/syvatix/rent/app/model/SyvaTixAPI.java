package com.syvatix.rent.app.model;

import com.syvatix.rent.app.model.gson.AgentMobileResult;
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
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRentDetail;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForRent;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForSell;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface SyvaTixAPI {
    /**
     * Codes exchanged with the server. Changing a number changes what is sent or matched on the
     * wire. Gaps in a sequence are part of the mapping and must not be renumbered, for example no
     * 2 in SearchDataUnit and no 7 or 8 in PurposeID.
     */
    class Parameters {
        /**
         * Error codes are zero-padded strings, so compare them as strings: "006" matches
         * TOKEN_EXPIRED but "6" does not. The generic codes have three digits and the feature
         * codes below have five.
         */
        public static class ErrorCode {
            public static final String PARAM_MISSING = "001";
            public static final String PARAM_EMPTY = "002";
            public static final String PARAM_SIZE_OVER_LIMIT = "003";
            public static final String TOKEN_EMPTY = "004";
            public static final String OS_TYPE_INCORRECT = "005";
            public static final String TOKEN_EXPIRED = "006";
            public static final String PARAM_INCORRECT = "007";
            public static final String PARAM_TYPE_INCORRECT = "008";
            public static final String COORDINATES_INCORRECT = "009";
            public static final String LOGIN_REQUIRED = "010";

            /**
             * The same "not verified" condition has a different code for each endpoint: 72104
             * here, 70105 at login and 75105 for a forgotten password. Check against the class
             * that belongs to the call that failed.
             */
            public static class Register {
                public static final String MOBILE_ACCOUNT_NOT_VERIFIED = "72104";
            }

            public static class Login {
                /**認證失敗*/
                public static final String ERROR_AUTHENTICATION = "70190";
                /**帳號尚未完成email驗證程序*/
                public static final String ERROR_CODE_EMAIL_UNVERIFIED = "70104";
                /**帳號尚未完成手機號碼驗證程序*/
                public static final String ERROR_CODE_MOBILE_UNVERIFIED = "70105";
            }

            public static class ForgetPassword {
                /**帳號尚未完成email驗證程序*/
                public static final String ERROR_CODE_EMAIL_UNVERIFIED = "75101";
                /**帳號尚未完成手機號碼驗證程序*/
                public static final String ERROR_CODE_MOBILE_UNVERIFIED = "75105";
            }

            public static class SearchCriteria {
                /** 超過救星條件上限 */
                public static final String ERROR_CODE_OVER_QUOTA = "32101";
                /** 儲存重複 */
                public static final String ERROR_CODE_ALREADY_SAVED = "32102";
            }
        }

        /**
         * These are sent as long numbers. Each NEED_* pair is a 0/1 flag, and gender 0 means not
         * given rather than a third value.
         */
        public static class MemberLogin {
            public static final long LOGIN_TYPE_SYVATIX = 1;
            public static final long LOGIN_TYPE_FACEBOOK = 2;
            public static final long LOGIN_TYPE_GOOGLEPLUS = 3;

            public static final long NEED_PWD_FALSE = 0;
            public static final long NEED_PWD_TRUE = 1;

            public static final long GENDER_UNASSIGNED = 0;
            public static final long GENDER_MALE = 1;
            public static final long GENDER_FEMAIL = 2;

            public static final long NEED_PHONE_FALSE = 0;
            public static final long NEED_PHONE_TRUE = 1;
        }

        public static class NewHouse {
            public static class UpdateReason {
                /** 新增 */
                public static final int ADD = 1;
                /** 更新 */
                public static final int UPDATE = 2;
                /** 重新開啟 */
                public static final int REOPEN = 3;
            }

            public static class VerifiedStatus {
                /** 資訊正確 */
                public static final int CORRECT = 1;
            }

            public static class HideDoorNumber {
                /** 顯示門牌 */
                public static final int SHOW = 0;
                /** 不顯示門牌 */
                public static final int HIDE = 1;
            }

            /**
             * -1 marks an unfilled field in this class and the ones that follow it. The Floor,
             * FloorDash, FloorRoom and UpFloor classes use 0 instead, so a sentinel from one group
             * must not be written into a field of the other.
             */
            public static class HouseLayout {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class LevelGround {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class Rental {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class ParkingSpace {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class SideRoom {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class PublicSquare {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class HouseAge {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class TransportationBus {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class TransportationTrain {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class TransportationMRT {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            public static class TransportationHSR {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
            }

            /**
             * 0 means unfilled here, so a floor value of 0 is read as not filled in.
             */
            public static class Floor {
                /** 未填寫 */
                public static final int UNASSIGNED = 0;
            }

            public static class FloorDash {
                /** 未填寫 */
                public static final int UNASSIGNED = 0;
            }

            public static class FloorRoom {
                /** 未填寫 */
                public static final int UNASSIGNED = 0;
            }

            public static class UpFloor {
                /** 未填寫 */
                public static final int UNASSIGNED = 0;
            }

            public static class ContactID {
                /** 房東 */
                public static final int ID_LANDLORD = 1;
                /** 次房東 */
                public static final int ID_SUB_LANDLORD = 2;
                /** 代理人 (收費) */
                public static final int ID_AGENT_CHARGE = 5;
                /** 代理人 (免費) */
                public static final int ID_AGENT_FREE = 6;
                public static final int ID_SUBSTITUTE_FREE = 4;
            }

            /**
             * Landlord and agent genders share the values 1 and 2. They differ only in which field
             * they are written to, so LANDLORD_MALE and AGENT_MALE compare equal.
             */
            public static class Gender {
                public static final int LANDLORD_MALE = 1;
                public static final int LANDLORD_FEMALE = 2;
                public static final int AGENT_MALE = 1;
                public static final int AGENT_FEMALE = 2;
            }

            /**
             * Here 0 is a real answer (not available now) and -1 is unfilled. Treating 0 as unset
             * would lose that answer.
             */
            public static class MoveInDate {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
                /** 現在開始可入住 */
                public static final int NOW_AVAILABLE = 1;
                /** 居住中 or 目前無法入住 */
                public static final int NOW_UNAVAILABLE = 0;
            }

            /**
             * Three states are needed: -1 unfilled, 0 unchecked and 1 checked. A plain boolean
             * cannot hold the unfilled case.
             */
            public static class AgentStatement {
                /** 未填寫 */
                public static final int UNASSIGNED = -1;
                /** 不勾選 */
                public static final int UNCHECK = 0;
                /** 勾選 */
                public static final int CHECK = 1;
            }

            /**
             * 0 means no limit on the rental period, not a unit, so there is no unit to count any
             * length in.
             */
            public static class RentPeriod {
                /**無租賃期間限制*/
                public static final int UNIT_UNASSIGNED = 0;
                /**租賃期間單位為年*/
                public static final int UNIT_YEAR = 1;
                /**租賃期間單位為月*/
                public static final int UNIT_MONTH = 2;
                /**租賃期間單位為日*/
                public static final int UNIT_DAY = 3;
            }

            public static class OtherPayment {
                /** 管理費 */
                public static final int MAINTENANCE_BILL = 1;
                /** 水費 */
                public static final int WATER_BILL = 2;
                /** 電費 */
                public static final int ELECTRIC_BILL = 3;
                /** 瓦斯 */
                public static final int GAS_BILL = 4;
                /** 車位管理費 */
                public static final int PARKING_SPACE_BILL = 5;
                /** 其他 */
                public static final int OTHER_BILL = 6;
            }

            public static class FurnitureProvision {
                /** 書桌 */
                public static final int DESK = 23;
                /** 書櫃 */
                public static final int BOOK_SHELF = 24;
                /** 椅子 */
                public static final int CHAIR = 25;
                /** 衣櫃 */
                public static final int WARDROBE = 26;
                /** 單人床 */
                public static final int SINGLE_BED = 27;
                /** 雙人床 */
                public static final int TWIN_SIZE_BED = 28;
            }

            public static class EquipmentProvision {
                /** 熱水器 */
                public static final int WATER_HEATER = 8;
                /** 天然瓦斯 */
                public static final int NATURAL_GAS = 9;
                /** 洗衣機 */
                public static final int CLOTH_WASHER = 10;
                /** 烘衣機 */
                public static final int DEHYDRATING_MACHINE = 11;
                public static final int TUMBLE = 12;
                /** 飲水機 */
                public static final int DRINKING_FOUNTAIN = 13;
                /** 微波爐 */
                public static final int MICROWAVE_OVEN = 14;
                /** 電磁爐 */
                public static final int INDUCTION_COOKER = 15;
                /** 瓦斯爐 */
                public static final int GAS_STOVE = 16;
                /** 網路 */
                public static final int INTERNET = 17;
                /** 第四台 */
                public static final int CABLE_CHANNEL = 18;
                /** 電話 */
                public static final int TELEPHONE = 19;
                /** 電視 */
                public static final int TELEVISION = 20;
                /** 冰箱 */
                public static final int REFRIGERATOR = 21;
                /** 冷氣 */
                public static final int AIR_CONDITIONER = 22;

            }

            public static class SecurityAndFirePrevention {
                /** 滅火器 */
                public static final int FIRE_EXTINGUISHER = 4;
                /** 避難梯 */
                public static final int ESCAPE_SLING = 5;
                /** 緊急照明 */
                public static final int EMERGENCY_LIGHT = 6;
                /** 監視系統 */
                public static final int MONITOR_SYSTEM = 7;
            }

            /**
             * The item IDs across these groups do not overlap. PublicFacilities uses 1–3,
             * SecurityAndFirePrevention 4–7, EquipmentProvision 8–22, FurnitureProvision 23–28 and
             * LivingFunctions 29–36. An ID alone therefore identifies its group. That stays true
             * only if a new item takes a number outside all five ranges.
             */
            public static class PublicFacilities {
                /** 電梯 */
                public static final int ELEVATOR = 1;
                /** 陽台 */
                public static final int BALCONY = 2;
                /** 運動設施 */
                public static final int LEISURE_FACILITIES = 3;
            }

            public static class LivingFunctions {
                /** 百貨公司 */
                public static final int DEPARTMENT_STORE = 29;
                /** 便利商店 */
                public static final int CONVENIENT_STORE = 30;
                /** 傳統市場 */
                public static final int TRADITION_MARKET = 31;
                /** 夜市 */
                public static final int NIGHT_MARKET = 32;
                /** 公園綠地 */
                public static final int PARKING_AND_GREEN_AREA = 33;
                /** 學校 */
                public static final int SCHOOL = 34;
                /** 醫療機構 */
                public static final int MEDICAL_INSTITUTION = 35;
                /** 公家單位 */
                public static final int POLICE_OFFICE = 36;
            }
        }

        public static class Search {
            /**
             * 7 and 8 have no constant; the values jump from OFFICE 6 to LAND 9. Code that loops
             * over a numeric range will reach ids that have no name here.
             */
            public static class PurposeID {
                public static final int DEFAULT = 0;
                /**整層住家(透天)*/
                public static final int WHOLE_FLOOR_HOME = 1;
                /**獨立套房*/
                public static final int INDEPENDENT_SUITE = 2;
                /**分租套房*/
                public static final int SUBLET_SUITE = 3;
                /**雅房*/
                public static final int ROOM = 4;
                /**店面*/
                public static final int STORE = 5;
                /**辦公*/
                public static final int OFFICE = 6;
                /**土地*/
                public static final int LAND = 9;
                /**倉庫*/
                public static final int WAREHOUSE = 10;
            }

            /**
             * getHousesForRent takes these as an int array, so several case types can be sent at
             * once, each as its own CaseTypes entry.
             */
            public static class CaseTypes {
                /**高大樓*/
                public static final int MANSION = 1;
                /**電梯大樓*/
                public static final int ELEVATORAPT = 2;
                /**透天厝*/
                public static final int TOWNHOUSE = 3;
                /**別墅*/
                public static final int VILLA = 4;
            }

            /**
             * These do not match NewHouse.ContactID. Here 3 is CONTACT_PERSON and 5 is AGENT,
             * while there 5 is ID_AGENT_CHARGE and 3 has no constant. Never pass a value from one
             * class where the other is expected.
             */
            public static class ContactPersonOptions {
                public static final int LANDLORD = 1;
                public static final int CONTACT_PERSON = 3;
                public static final int AGENT = 5;
            }

            /**
             * 0 is the unselected state, so a filter built on these has three values (0, 1, 2)
             * rather than being a boolean.
             */
            public static class RadioGroupOptions {
                public static final int DEFAULT = 0;
                public static final int POSITIVE = 1;
                public static final int NEGATIVE = 2;
            }

            public static class GenderOptions {
                public static final int DEFAULT = 0;
                public static final int MALE = 1;
                public static final int FEMALE = 2;
            }

            /**
             * 2 has no constant in this set.
             */
            public static class SearchDataUnit {
                public static final int DEFAULT = 0;
                public static final int CITY_AREA = 1;
                public static final int SCHOOL = 3;
                public static final int METRO = 4;
                public static final int COMMUNITY_BUILDING = 5;
                /**
                 * A map search sends the bounding box as its NE and SW corners. In
                 * getHousesForRent each corner lists longitude before latitude, the reverse of
                 * getFavorites and getPOIs. That method also takes dozens of adjacent int
                 * parameters, so a swapped pair still compiles and sends the wrong filter.
                 */
                public static final int COORDINATES = 6;
                public static final int LANDLORD = 7;
            }

            /**
             * 1 has no constant, and DEFAULT shares the value 0 with
             * Parameters.SchoolType.UNASSIGNED.
             */
            public static class SchoolType {
                public static final int DEFAULT = 0;
                public static final int ELEMENTARY = 2;
                public static final int JR_HIGH = 3;
                public static final int SR_HIGH = 4;
                public static final int COLLEGE = 5;
            }
        }

        /**
         * Integer sort codes for house lists. The landlord lists under RentManagement use their
         * own String codes, where the same digit means a different order.
         */
        public static class Order {
            /**按更新時間新至舊*/
            public static final int BY_UPDATE_TIME_NEWEST_FIRST = 0;
            /**按更新時間舊至新*/
            public static final int BY_UPDATE_TIME_OLDEST_FIRST = 1;
            /**按建立時間新至舊*/
            public static final int BY_CREATE_TIME_NEWEST_FIRST = 2;
            /**按建立時間舊至新*/
            public static final int BY_CREATE_TIME_OLDEST_FIRST = 3;
            /**按樓層高低排序，較高樓層優先*/
            public static final int BY_LEVEL_GROUND_MORE_FIRST = 4;
            /**按樓層高低排序，較低樓層優先*/
            public static final int BY_LEVEL_GROUND_LESS_FIRST = 5;
            /**按租金由低至高*/
            public static final int BY_PRICE_RENTAL_LOWEST_FIRST = 6;
            /**按租金由高至低*/
            public static final int BY_PRICE_RENTAL_HIGHEST_FIRST = 7;
        }

        public static class Favorites {
            public static final long FAVORITE_ID_DEFAULT = 0L;
        }

        public static class POI {
            public static class SearchMode {
                /**依據經緯度傳入參數、並回傳其週遭生活機能之物件列表(如房屋搜尋或地圖移動)*/
                public static final int BY_LOCATION = 1;
                /**依據指定出租物件編號傳入參數、並回傳其週遭生活機能之物件列表*/
                public static final int BY_RENTID = 2;
            }

            public static class Category {
                /**大眾交通*/
                public static final int TRANSPORTATION = 1;
                /**生活機能*/
                public static final int LIFE = 2;
                /**醫療機構*/
                public static final int MEDICAL = 3;
                /**學校領域*/
                public static final int EDUCATION = 4;
                /**購物休憩*/
                public static final int SHOPPING = 5;
                /**負評*/
                public static final int NASTY = 6;
            }
        }

        /**屋況詢問留言*/
        public static class Message {
            /**詢問者性別*/
            public static class Gender {
                /**
                 * This gender set has no 0. MessageManagement.Gender and TodayNews do use 0 for
                 * unassigned.
                 */
                public static final int MALE = 1;
                public static final int FEMALE = 2;
            }
            /**可聯絡時間*/
            public static class AvailableTime {
                /** 任何時間 */
                public static final int AVAILABLE_TIME_0 = 0;
                /** 上午 */
                public static final int AVAILABLE_TIME_1 = 1;
                /** 下午 */
                public static final int AVAILABLE_TIME_2 = 2;
                /** 晚上 */
                public static final int AVAILABLE_TIME_3 = 3;
                /** 星期六及星期日任何時間 */
                public static final int AVAILABLE_TIME_4 = 4;
            }
        }

        public static class MessageManagement{
            public static class Gender{
                public static final int UNASSIGNED = 0;
                public static final int MALE = 1;
                public static final int FEMAIL = 2;
            }
        }

        public static class TodayNews{
            public static final int USER_GENDER_UNASSIGNED = 0;
            public static final int USER_GENDER_MALE = 1;
            public static final int USER_GENDER_FEMALE = 2;
        }

        public static class SchoolType {
            public static final int UNASSIGNED = 0;
        }

        /**
         * Landlord is 1 and tenant is 2, which is the reverse of the order they are listed in.
         */
        public static class CallLog {
            /**房客角色*/
            public static final long ROLE_TENANT = 2;
            /**房東角色*/
            public static final long ROLE_LANDLORD = 1;
            /** 未指定 */
            public static final long RENT_ID_UNASSIGNED = 0;
        }

        public static class RentManagement {
            public static class TransactionReturn {
                /**
                 * The values are 1, 3 and 4; 2 has no constant here.
                 */
                public static class Reason {
                    /** 出租成功 */
                    public static final int RENTAL_SUCCESS = 1;
                    /** 其他方式成交 */
                    public static final int OTHERS = 4;
                    /** 暫不出租 */
                    public static final int CANCEL_RENT_TEMP = 3;
                }

                public static class Source {
                    /** SyvaTix */
                    public static final int HOUSE_FUN = 1;
                    /** 其他 */
                    public static final int OTHERS = 2;
                }

                public static class Tenant {
                    public static final int UNASSIGNED = 0;
                }
            }

            /**
             * 0 is the default and names no update; only 1 and 2 describe an actual change.
             */
            public static class UpdateType {
                /** 預設值 */
                public static final int UNASSIGNED = 0;
                /** 刊登更新 */
                public static final int ORDER = 1;
                /** 免費刊登 */
                public static final int PUBLISH_TIME = 2;
            }

            /**
             * These are the RentStatus values documented on getHouses: 1 published, 2 closed, 3
             * executed.
             */
            public static class RentStatus {
                /** 刊登中 */
                public static final int STATUS_IN_PUBLISHED = 1;
                /** 下架 */
                public static final int STATUS_IN_CLOSED = 2;
                /** 成交 */
                public static final int STATUS_IN_EXECUTED = 3;
            }

            /**
             * The meaning of an order string depends on RentStatus. "0" is expiry longest first
             * with STATUS_IN_PUBLISHED, view count largest first with STATUS_IN_CLOSED, and deal
             * date newest first with STATUS_IN_EXECUTED. getHouses sends the status and this
             * string together, so take the order from the class that matches the status.
             */
            public static class InPublished {
                public static class Order {
                    /** 刊登到期時間由長至短 */
                    public static final String BY_EXPIRY_TIME_LONGEST_FIRST = "0";
                    /** 刊登到期時間由短至長 */
                    public static final String BY_EXPIRY_TIME_SHORTEST_FIRST = "1";
                    /** 租客聯絡數量由大至小 */
                    public static final String BY_MESSAGE_COUNT_LARGEST_FIRST = "2";
                    /** 租客聯絡數量由小至大 */
                    public static final String BY_MESSAGE_COUNT_SMALLEST_FIRST = "3";
                    /** 瀏覽數量由大至小 */
                    public static final String BY_VIEW_COUNT_LARGEST_FIRST = "4";
                    /** 瀏覽數量由小至大 */
                    public static final String BY_VIEW_COUNT_SMALLEST_FIRST = "5";
                }
            }

            public static class InClosed {
                public static class Order {
                    /** 瀏覽數量由大至小 */
                    public static final String BY_VIEW_COUNT_LARGEST_FIRST = "0";
                    /** 瀏覽數量由小至大 */
                    public static final String BY_VIEW_COUNT_SMALLEST_FIRST = "1";
                }
            }

            public static class InExecuted {
                public static class Order {
                    /** 成交時間由新至舊 */
                    public static final String BY_DEAL_DATE_NEWEST_FIRST = "0";
                    /** 成交時間由舊至新 */
                    public static final String BY_DEAL_DATA_OLDEST_FIRST = "1";
                }
            }
        }
    }


    /**
     * 登入
     * @param memberToken
     * @param member
     * @param cb
     */
    @POST("/member/v1/login")
    public void loginMember(@Header("X-HR-Member-Token") String memberToken,
                            @Body MemberLoginObject member,
                            Callback<MemberLoginResult> cb);

    /**
     * This is the only call without a member token header; the caller is identified by application
     * id and device id instead. Passing null for either leaves that header out of the request.
     */
    @POST("/member/v1/anonymous_login")
    public void anonymousLoginMember(@Header("X-HR-Application-Id") String applicationId,
                                     @Header("X-HR-Device-Id") String deviceId,
                                     Callback<MemberAnonymousLoginResult> cb);


    /**
     * 登出
     */
    @POST("/member/v1/logout")
    public void logoutMember(@Header("X-HR-Member-Token") String memberToken,
                             Callback<MemberLogoutResult> cb);

    /**
     * 向Server要求驗證碼
     */
    @POST("/member/v1/send_verification")
    public void sendVerificationCode(@Header("X-HR-Member-Token") String memberToken,
                                     Callback<Result> cb);

    /**
     * 檢查驗證碼是否正確
     * @param verificationCode 驗證碼
     */
    @POST("/member/v1/check_verification")
    public void checkVerificationCode(@Header("X-HR-Member-Token") String memberToken,
                                      @Body MemberCheckVerificationCodeObject verificationCode,
                                      Callback<MemberCheckVerificationCodeResult> cb);

    /**
     * 註冊新會員
     * @param member
     */
    @POST("/member/v1/register")
    public void addNewMember(@Header("X-HR-Member-Token") String memberToken,
                             @Body MemberCreateObject member,
                             Callback<Result> cb);

    /**
     * 忘記密碼
     * @param forgotPassword
     * @param cb
     */
    @POST("/member/v1/forgot_password/")
    public void forgetPassword(@Header("X-HR-Member-Token") String memberToken,
                               @Body MemberForgetPasswordObject forgotPassword,
                               Callback<Result> cb);


    /**
     * 羅盤 - 租客訊息
     * @param message  詢問Object
     */
    @POST("/rent/v1/tenant_messages")
    public void addMessage(@Header("X-HR-Member-Token") String memberToken,
                           @Header("X-HR-Latitude") String latitude,
                           @Header("X-HR-Longitude") String longitude,
                           @Header("X-HR-Altitude") String altitude,
                           @Body TenantMessage message,
                           Callback<TenantMessageCreateResult> cb);

    /**
     * 羅盤 - call log
     */
    @POST("/rent/v1/calllogs")
    public void sendCallLog(@Header("X-HR-Member-Token") String memberToken,
                            @Header("X-HR-Latitude") String latitude,
                            @Header("X-HR-Longitude") String longitude,
                            @Header("X-HR-Altitude") String altitude,
                            @Body com.syvatix.rent.app.model.gson.CallLog data,
                            Callback<Result> cb);

    /**
     * 羅盤 - 我的設定
     */
    @PATCH("/rent/v1/setting/")
    public void updateSettings(@Header("X-HR-Member-Token") String memberToken,
                               @Body SettingsUpdateObject settings,
                               Callback<Result> cb);

    /**
     * 房東 - 同意標準書
     */
    @POST("/rent/v1/landlord_agree_terms")
    public void agreeTerms(@Header("X-HR-Member-Token") String memberToken,
                           Callback<Result> cb);

    /**
     * 我的最愛 - 照使用者上次瀏覽情境並依日期排序列出所有我的最愛資料(出租+買屋 PageView)
     * @param order 由新至舊:0, 由舊至新:1
     * @param latitude
     * @param longitude
     */
    @GET("/rent/v1/favorites")
    public void getFavorites(@Header("X-HR-Member-Token") String memberToken,
                             @Query("Order") int order,
                             @Query("Latitude") double latitude,
                             @Query("Longitude") double longitude,
                             Callback<com.syvatix.rent.app.model.gson.tenant.favorites.Favorites> cb);

    /**
     * 我的最愛 - 新增收藏
     * @param favoriteObject 欲收藏房屋資料
     */
    @POST("/rent/v1/favorites")
    public void addFavorite(@Header("X-HR-Member-Token") String memberToken,
                            @Header("X-HR-Latitude") String latitude,
                            @Header("X-HR-Longitude") String longitude,
                            @Header("X-HR-Altitude") String altitude,
                            @Body FavoriteCreateObject favoriteObject,
                            Callback<FavoriteCreateResult> cb);

    /**
     * 我的最愛 - 刪除最愛
     */
    @DELETE("/rent/v1/favorites/{favorite_id}")
    public void removeFavorite(@Header("X-HR-Member-Token") String memberToken,
                               @Path("favorite_id") String favoriteId,
                               Callback<FavoriteDeleteResult> cb);

    /**
     * 出租房屋詳情
     * @param rentId 出租物件ID
     * @param latitude
     * @param longitude
     */
    @GET("/rent/v1/houses_for_rent/{rentid}")
    public void getHouseForRent(@Header("X-HR-Member-Token") String memberToken,
                                @Header("X-HR-Latitude") String latitude,
                                @Header("X-HR-Longitude") String longitude,
                                @Header("X-HR-Altitude") String altitude,
                                @Path("rentid") String rentId,
                                Callback<HouseForRentDetail> cb);

    /**
     * 房屋在售詳情
     * @param rentId 出租物件ID
     */
    @GET("/rent/v1/houses_for_sell")
    public void getHousesForSell(@Header("X-HR-Member-Token") String memberToken,
                                 @Query("RentID") long rentId,
                                 Callback<HousesForSell> cb);

    /**
     * 房東 - 取得社區大樓名稱列表
     * @param keyword 關鍵字
     */
    @GET("/rent/v1/buildings")
    public void getCommunityBuildingName(@Header("X-HR-Member-Token") String memberToken,
                                         @Query("Start") int start,
                                         @Query("Count") int count,
                                         @Query("CityID") String cityId,
                                         @Query("AreaID") int areaId,
                                         @Query("Keyword") String keyword,
                                         @Query("GetAllBuildings") boolean getAllBuildings,
                                         Callback<CommunityBuildingName> cb);

    /**
     * SearchMode decides which inputs count: BY_LOCATION uses Latitude and Longitude, BY_RENTID
     * uses RentID. The coordinates are doubles, so they are sent even in BY_RENTID mode, as "0.0"
     * if unused. RentID is a String, so null leaves it out in BY_LOCATION mode. Start and Count
     * page through the results.
     */
    @GET("/rent/v1/pois")
    public void getPOIs(@Header("X-HR-Member-Token") String memberToken,
                        @Query("Start") int start,
                        @Query("Count") int count,
                        @Query("SearchMode") int searchMode,
                        @Query("Latitude") double latitude,
                        @Query("Longitude") double longitude,
                        @Query("RentID") String rentId,
                        @Query("Category") int category,
                        Callback<com.syvatix.rent.app.model.gson.tenant.LivingFunctions> cb);

    /**
     * 每日新知
     */
    @GET("/rent/v2/management/today_news")
    public void getTodayNews(@Header("X-HR-Member-Token") String memberToken,
                             Callback<com.syvatix.rent.app.model.gson.landlord.TodayNews> cb);

    /**
     * 取得異動後的房屋狀態(RentDataVerified)
     * @param rentID 出租物件ID
     */
    @GET("/rent/v1/houses/verified/{rentID}")
    public void getVerifiedRentalData(@Header("X-HR-Member-Token") String memberToken,
                                      @Path("rentID") long rentID,
                                      Callback<VerifiedData> cb);

    /**
     * 房東與次房東可以取得刊登中、下架、已成交的出租房屋資料
     * @param rentStatus 已刊登:1, 下架:2, 已成交:3
     * @param order 排序方式
     * @param cb
     */
    @GET("/rent/v2/houses")
    public void getHouses(@Header("X-HR-Member-Token") String memberToken,
                          @Query("RentStatus") int rentStatus,
                          @Query("Order") String order,
                          Callback<Houses> cb);

    /**
     * 屋況詢問 - 取得 LandlordMessage
     */
    @GET("/rent/v2/landlord_messages")
    public void getLandlordMessages(@Header("X-HR-Member-Token") String memberToken,
                                    @Query("Start") int start,
                                    @Query("Count") int count,
                                    @Query("RentStatus") int rentStatus,
                                    Callback<LandlordMessages> cb);


    /**
     * 取得刊登詳情，這個是 v2 版本
     * @param rentId 出租物件ID
     */
    @GET("/rent/v2/houses/{rentid}")
    public void getPublishDetails(@Header("X-HR-Member-Token") String memberToken,
                                  @Path("rentid") long rentId,
                                  Callback<RentalData> cb);


    /**
     * 取得所有國小、國中、高中、大學學校地址
     * @param start 從第幾筆開始
     * @param count 要顯示幾筆資料
     * @param cityID 城市 City
     * @param searchID 區域 ID
     * @param keyword 搜尋關鍵字
     */
    @GET("/rent/v1/schools")
    public void getSchools(@Header("X-HR-Member-Token") String memberToken,
                           @Query("Start") int start,
                           @Query("Count") int count,
                           @Query("CityID") String cityID,
                           @Query("AreaID") int searchID,
                           @Query("SchoolType") int schoolType,
                           @Query("Keyword") String keyword,
                           @Query("GetAllSchools") boolean rentAll,
                           Callback<SchoolName> cb);

    /**
     * 取得所有路段資訊
     * @param start 從第幾筆開始
     * @param count 要顯示幾筆資料
     * @param searchID 區域 ID
     * @param keyword 搜尋關鍵字
     */
    @GET("/rent/v1/roads")
    public void getRoadName(@Header("X-HR-Member-Token") String memberToken,
                            @Query("Start") int start,
                            @Query("Count") int count,
                            @Query("AreaID") int searchID,
                            @Query("Keyword") String keyword,
                            Callback<RoadName> cb);

    /**
     * 初始化相關設定
     */
    @GET("/rent/v1/initial")
    public void getInitial(@Header("X-HR-Member-Token") String memberToken,
                           Callback<Initial> cb);

    /**
     * 取得所有關鍵字
     * @param start 從第幾筆開始
     * @param count 要顯示幾筆資料
     * @param keyword 搜尋關鍵字
     */
    @GET("/rent/v1/keywords")
    public void getKeywordSearchCompletion(@Header("X-HR-Member-Token") String memberToken,
                                           @Query("Start") int start,
                                           @Query("Count") int count,
                                           @Query("Keyword") String keyword,
                                           Callback<KeywordSearchCompletion> cb);

    /**
     * 一般及經濟搜尋房屋
     * @param start 從第幾筆開始
     * @param count 要顯示幾筆資料
     * @param order 排序方式，見 Parameters.Order
     * @param searchDataUnit  1:縣市鄉鎮市區，3:動態學校名稱，4 路線路段，5:社區大樓名稱，6: 地圖，7: 房東
     * @param cityID Addr_CityID
     * @param areaID Addr_AreaID 動態學校、路線路段、縣市鄉鎮市區
     * @param line 路線路段
     * @param stationID 路段
     * @param schoolType 學校型態
     * @param schoolID 學校 ID
     * @param buildingID 社區大樓
     * @param keyword 關鍵字
     */
    @GET("/rent/v1/houses_for_rent")
    public void getHousesForRent(@Header("X-HR-Member-Token") String memberToken,
                                 @Query("Start") int start,
                                 @Query("Count") int count,
                                 @Query("Order") int order,
                                 @Query("SearchDataUnit") int searchDataUnit,
                                 @Query("Addr_CityID") String cityID,
                                 @Query("Addr_AreaID") int areaID,
                                 @Query("MRTLineID") String line,
                                 @Query("MRTStationID") int stationID,
                                 @Query("SchoolType") int schoolType,
                                 @Query("SchoolID") String schoolID,
                                 @Query("BuildingID") int buildingID,
                                 @Query("NE_Longitude") double NE_Longitude,
                                 @Query("NE_Latitude") double NE_Latitude,
                                 @Query("SW_Longitude") double SW_Longitude,
                                 @Query("SW_Latitude") double SW_Latitude,
                                 @Query("LandlordNo") String landlordNo,
                                 @Query("PurposeID") int purposeID,
                                 @Query("PriceL") long PriceL,
                                 @Query("PriceH") long PriceH,
                                 @Query("Keyword") String keyword,
                                 @Query("CaseTypes") int[] CaseTypes,
                                 @Query("RoomL") int RoomL,
                                 @Query("RoomH") int RoomH,
                                 @Query("PinL") int PinL,
                                 @Query("PinH") int PinH,
                                 @Query("HavePic") int HavePic,
                                 // 設備與環境相關
                                 @Query("OptionPet") int OptionPet,
                                 @Query("OptionParkingSpace") int OptionParkingSpace,
                                 @Query("OptionEquipment") int OptionEquipment,
                                 @Query("OptionCook") int OptionCook,
                                 @Query("OptionFireApparatus") int OptionFireApparatus,
                                 @Query("OptionBalcony") int OptionBalcony,
                                 @Query("OptionElevator") int OptionElevator,
                                 @Query("OptionPublicSquare") int OptionPublicSquare,
                                 @Query("OptionSideRoom") int OptionSideRoom,
                                 // 空間隔間
                                 @Query("OptionPartition") int OptionPartition,
                                 @Query("OptionBasement") int OptionBasement,
                                 @Query("OptionShortRent") int OptionShortRent,
                                 @Query("OptionManagementFee") int OptionManagementFee,
                                 // 屋主資訊
                                 @Query("OptionWithLandlord") int OptionWithLandlord,
                                 @Query("OptionGender") int OptionGender,
                                 @Query("AgentPositions") int[] AgentPositions,
                                 @Query("Addr_CityShow") String Addr_CityShow,
                                 @Query("Addr_AreaShow") String Addr_AreaShow,
                                 @Query("MRTLineShow") String MRTLineShow,
                                 @Query("MRTStationShow") String MRTStationShow,
                                 @Query("SchoolShow") String SchoolShow,
                                 @Query("BuildingShow") String BuildingShow,
                                 @Query("CaseTypesShow") String[] CaseTypesShow,
                                 @Query("AgentPositionsShow") String[] AgentPositionsShow,
                                 @Query("PurposeShow") String PurposeShow,
                                 Callback<HousesForRent> cb);

    /**
     * 檢測代理人手機
     */
    @GET("/rent/v1/agent_mobile")
    public void checkAgentMobile(@Header("X-HR-Member-Token") String memberToken,
                                 @Query("AgentMobile") String TenantMobile,
                                 Callback<AgentMobileResult> cb);

    /**
     * The path has no trailing slash, while updateSettings PATCHes "/rent/v1/setting/" with one.
     * Retrofit sends each URL exactly as written.
     */
    @GET("/rent/v1/setting")
    public void getSettings(@Header("X-HR-Member-Token") String memberToken,
                            Callback<SettingsResult> cb);

    /**
     * 羅盤 - 綁定裝置 token
     */
    @POST("/rent/v1/push_token")
    public void updatePushToken(@Header("X-HR-Member-Token") String memberToken,
                                @Body PushToken pushToken,
                                Callback<Result> cb);

    /**
     * 取得是否解鎖權限
     */
    @GET("/rent/v1/permissions")
    public void getPermissions(@Header("X-HR-Member-Token") String memberToken,
                               Callback<PermissionsResult> cb);

    /**
     * 羅盤 - 角標
     */
    @GET("/rent/v1/information")
    public void getInformation(@Header("X-HR-Member-Token") String memberToken,
                               Callback<Information> cb);

    /**
     * Six methods PATCH this same path and differ only in body type. Which unread update is meant
     * is carried by the fields in the body, not by the URL.
     */
    @PATCH("/rent/v1/information")
    public void updateUnreadMessage(@Header("X-HR-Member-Token") String memberToken,
                                    @Body InformationUpdateUnreadMessage data,
                                    Callback<InformationUpdateResult> cb);

    @PATCH("/rent/v1/information")
    public void updateUnreadExpiry(@Header("X-HR-Member-Token") String memberToken,
                                   @Body InformationUpdateUnreadLeaseExpiry data,
                                   Callback<InformationUpdateResult> cb);

    @PATCH("/rent/v1/information")
    public void updateUnreadPayDate(@Header("X-HR-Member-Token") String memberToken,
                                    @Body InformationUpdateUnreadPayDate data,
                                    Callback<InformationUpdateResult> cb);

    @PATCH("/rent/v1/information")
    public void updateUnreadRecommend(@Header("X-HR-Member-Token") String memberToken,
                                      @Body InformationUpdateUnreadRecommend data,
                                      Callback<InformationUpdateResult> cb);

    @PATCH("/rent/v1/information")
    public void updateUnreadEvent(@Header("X-HR-Member-Token") String memberToken,
                                  @Body InformationUpdateUnreadEvent data,
                                  Callback<InformationUpdateResult> cb);

    @PATCH("/rent/v1/information")
    public void updateUnreadPublishDue(@Header("X-HR-Member-Token") String memberToken,
                                       @Body InformationUpdateUnreadPublishDue data,
                                       Callback<InformationUpdateResult> cb);

    /**
     * 搜尋救星 - 取得該會員目前所儲存之搜尋條件總表
     */
    @GET("/rent/v1/search_criteria")
    public void getSearchCriteriaList(@Header("X-HR-Member-Token") String memberToken,
                                      Callback<SearchCriteriaList> cb);

    /**
     * 搜尋救星 - 新增單一筆搜尋條件
     */
    @POST("/rent/v1/search_criteria")
    public void addSearchCriteria(@Header("X-HR-Member-Token") String memberToken,
                                  @Header("X-HR-Latitude") String latitude,
                                  @Header("X-HR-Longitude") String longitude,
                                  @Header("X-HR-Altitude") String altitude,
                                  @Body SearchCriteriaCreateObject criteria,
                                  Callback<SearchCriteriaCreateResult> cb);

    /**
     * 搜尋救星 - 刪除單一搜尋條件
     */
    @DELETE("/rent/v1/search_criteria/{criteria_id}")
    public void removeSearchCriteria(@Header("X-HR-Member-Token") String memberToken,
                                     @Path("criteria_id") String criteriaID,
                                     Callback<SearchCriteriaDeleteResult> cb);

    /**
     * 搜尋救星 - 取得某單一儲存紀錄之詳細資訊
     * @param criteria_id 搜尋條件 ID
     */
    @GET("/rent/v1/search_criteria/{criteria_id}")
    public void getSearchCriteria(@Header("X-HR-Member-Token") String memberToken,
                                  @Path("criteria_id") String criteria_id,
                                  Callback<SearchCriteriaDetail> cb);


    /**
     * 屋主 - 結案回報
     * @param transactionReturnObject
     * @param cb
     */
    @POST("/rent/v1/houses/{rentid}/reply")
    public void getReply(@Header("X-HR-Member-Token") String memberToken,
                         @Path("rentid") String rentId,
                         @Body com.syvatix.rent.app.model.gson.landlord.TransactionReturn transactionReturnObject,
                         Callback<Result> cb);

    /**
     * This is the same path that updateHouseForRent PUTs to and removeHouseForRent DELETEs. As a
     * PATCH it sends only an UpdateType body, without RentalData or image parts.
     */
    @PATCH("/rent/v2/houses/{rentid}")
    public void updateHouseType(@Header("X-HR-Member-Token") String memberToken,
                                @Path("rentid") long rentID,
                                @Body com.syvatix.rent.app.model.gson.landlord.UpdateType updateHouseStatus2,
                                Callback<Result> cb);

    /////////////////////////////////////////////
    // Since we have to send multipart objects //
    /////////////////////////////////////////////
    /**
     * 房東 - 新增刊登資訊
     * @param rentalData
     */
    @Multipart
    @POST("/rent/v2/houses")
    public void addHouseForRent(@Header("X-HR-Member-Token") String memberToken,
                                @Part("RentalData") RentalData rentalData,
                                @Part("files") TypedFile file1,
                                @Part("files") TypedFile file2,
                                @Part("files") TypedFile file3,
                                @Part("files") TypedFile file4,
                                @Part("files") TypedFile file5,
                                @Part("files") TypedFile file6,
                                @Part("files") TypedFile file7,
                                @Part("files") TypedFile file8,
                                @Part("files") TypedFile file9,
                                @Part("files") TypedFile file10,
                                @Part("files") TypedFile file11,
                                @Part("files") TypedFile file12,
                                @Part("files") TypedFile file13,
                                @Part("files") TypedFile file14,
                                @Part("files") TypedFile file15,
                                Callback<PostResult> cb);

    /**
     * 房東 - 更新刊登資訊
     * @param rentalData
     */
    @Multipart
    @PUT("/rent/v2/houses/{rentid}")
    public void updateHouseForRent(@Header("X-HR-Member-Token") String memberToken,
                                   @Path("rentid") long rentId,
                                   @Part("RentalData") RentalData rentalData,
                                   @Part("files") TypedFile file1,
                                   @Part("files") TypedFile file2,
                                   @Part("files") TypedFile file3,
                                   @Part("files") TypedFile file4,
                                   @Part("files") TypedFile file5,
                                   @Part("files") TypedFile file6,
                                   @Part("files") TypedFile file7,
                                   @Part("files") TypedFile file8,
                                   @Part("files") TypedFile file9,
                                   @Part("files") TypedFile file10,
                                   @Part("files") TypedFile file11,
                                   @Part("files") TypedFile file12,
                                   @Part("files") TypedFile file13,
                                   @Part("files") TypedFile file14,
                                   @Part("files") TypedFile file15,
                                   Callback<PostResult> cb);
    /////////////////////////////////////////////
    // Since we have to send multipart objects //
    /////////////////////////////////////////////

    /**
     * 屋主 - 移除刊登資訊
     */
    @DELETE("/rent/v2/houses/{rentid}")
    public void removeHouseForRent(@Header("X-HR-Member-Token") String memberToken,
                                   @Path("rentid") long rentId,
                                   Callback<Result> cb);

    /**
     * 屋主 - 移除留言
     */
    @DELETE("/rent/v2/Landlord_messages/{MessageID}")
    public void removeMessage(@Header("X-HR-Member-Token") String memberToken,
                              @Path("MessageID") long messageId,
                              Callback<Result> cb);

}
