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

    void contactOnlineService();
}
