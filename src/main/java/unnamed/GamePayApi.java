/*
 * Holds the fixed endpoint used to request a game token.
 */
package unnamed;

public class GamePayApi {

    /**
     * 获取通用游戏token url
     */
    public static String getTokenUrl() {
        return "https://gamepay.example/v1/thirdgame/getToken";
    }

}
