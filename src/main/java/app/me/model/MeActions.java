package app.me.model;

/**
 * Click actions for the "Me" page, bound through data binding.
 */
public interface MeActions {

    void openUserCenter();

    void onVipClick();

    void openAbout();

    void openSetting();

    void openProblem();

    /**
     * The binding's name for the online customer-service row (chat, 9:00 to 23:00).
     */
    void openGood();
}
