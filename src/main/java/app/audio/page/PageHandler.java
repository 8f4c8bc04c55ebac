package app.audio.page;

/**
 * The page variable of activity_select_audio_kind_file (SearchPageBinding.setPageHandler); no
 * method is bound through it.
 */
public interface PageHandler {
}
