/*
 * Collects page addresses as interface constants. Most are relative paths to one common frontend
 * service, selected by funid plus extra query parameters, while three are absolute. Values that
 * embed the product id or channel are built once, when the interface is first initialized, from
 * BucketManager's config and ChannelReader, so later changes to either are not reflected.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.BucketManager;

import java.util.Locale;

public interface UrlConstants {
    String SIGN_IN_URL = "huyi_frontend_service/common?funid=11&appid=1";

    String TASK_URL = "huyi_frontend_service/common?funid=10&appid=1";

    String REWARD_URL = "huyi_frontend_service/common?funid=7&appid=1";

    String COUPON_URL = "huyi_frontend_service/common?funid=20&appid=1";

    String INVITE_URL = "huyi_frontend_service/common?funid=6&appid=1";

    /**
     * 退出弹窗
     */
    String EXIT_DIALOG_URL = "huyi_frontend_service/common?funid=44&appid=1&sa_page_enter=%E9%80%80%E5%87%BA%E5%BC%B9%E7%AA%97";

    String MEMBER_URL = "huyi_frontend_service/common?funid=54&appid=1";

    String ACTIVITY_URL = "huyi_frontend_service/common?funid=73&appid=1";

    String SIGN_RULE_URL = "huyi_frontend_service/common?funid=51&appid=1";

    String PRIZE_URL = "huyi_frontend_service/common?funid=50&appid=1";

    String ORDER_URL = "huyi_frontend_service/common?funid=46&appid=1&type=2&tab=1";

    /**
     * 日历
     */
    String CALENDAR_URL = "https://game.example/question-frontend/calendar/index";

    String LUCKY_STAR_URL = "huyi_frontend_service/files/html/lucky_star_market/index.html?scene=CheckScene&prdid=18503";

    /**
     * Uses the same type and tab parameters as ORDER_URL, but funid 95 and an added back=1.
     */
    String BACK_ACTIVITY_URL = "huyi_frontend_service/common?funid=95&appid=1&type=2&tab=1&back=1";

    String TREASURE_URL = "huyi_frontend_service/common?funid=131&appid=1";

    /**
     * 话题
     */
    String TOPIC_URL = "huyi_frontend_service/common?funid=130&appid=1&ifJnStep=1&topicId=";

    String REDPACKET_URL = "huyi_frontend_service/common?funid=134&appid=1";

    /**
     * Same string as PRIZE_URL.
     */
    String PRIZE_LIST_URL = "huyi_frontend_service/common?funid=50&appid=1";

    /**
     * Ends with an empty type parameter, so the value must be appended: TYPE_URL + 2 gives type=2.
     */
    String TYPE_URL = "huyi_frontend_service/common?funid=135&appid=1&type=";

    /**
     * BUY_PRODUCT_URL, SUBSCRIBE_URL and VIP_URL share funid 30 and differ only in type 1, 2 and
     * 3. The product id is concatenated during interface initialization.
     */
    String BUY_PRODUCT_URL = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + BucketManager.getConfig().getProductId() + "&type=1";

    String SUBSCRIBE_URL = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + BucketManager.getConfig().getProductId() + "&type=2";

    String VIP_URL = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + BucketManager.getConfig().getProductId() + "&type=3";

    String PRODUCT_DETAIL_URL = "huyi_frontend_service/common?funid=59&appid=1&prdid=" + BucketManager.getConfig().getProductId();

    /**
     * 用户协议
     */
    String AGREEMENT_URL = String.format(Locale.CHINA, "https://commerce.example/scenead-frontend/qa/agreement?prdid=%s&channel=%s", BucketManager.getConfig().getProductId(), ChannelReader.getChannel(Utils.getApp()));

    /**
     * 隐私政策页
     */
    String POLICY_URL = String.format(Locale.CHINA, "https://commerce.example/scenead-frontend/qa/policy?prdid=%s&channel=%s", BucketManager.getConfig().getProductId(), ChannelReader.getChannel(Utils.getApp()));

}
