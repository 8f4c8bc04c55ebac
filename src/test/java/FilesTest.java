/*
 * Robolectric tests for the file library tab of MainActivity and the preview, share, rename,
 * delete and download screens it leads to. Each test writes real files into the PdfDownload folder
 * together with FileEntity rows through put, opens the tab through openFileTab, and reads the
 * fragment's adapter list as the on-screen order. Intents handed to other apps are taken from the
 * Driver's elsewhere queue, or from Robolectric's record of started activities when that queue is
 * empty, and then checked for the file provider's authority. A local ApiServer serves downloads
 * for the whole class. Before each test the file table and FileProvider's root cache are emptied;
 * after each test the Driver is hushed and the user rows are deleted.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;
import com.evmeto.pdf.app.importExternalAudio.ImagePreViewActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.moreFunctions.DownLoadActivity;
import com.evmeto.pdf.app.moreFunctions.PreviewActivity;
import com.evmeto.pdf.app.moreFunctions.PreviewZipFileActivity;
import com.evmeto.pdf.app.moreFunctions.TxtPreviewActivity;
import com.evmeto.pdf.db.dao.FileDao;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.dialog.PdfTransDialog;
import com.evmeto.pdf.dialog.RenameDialog;
import com.xunda.pdf.tool.R;

import apiserver.ApiServer;
import app.filelist.FileFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** J20-J25: the file library (Main, FILE tab) and the previews and download it leads to, on files the test writes. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * Started once for the class; download tests put their bytes into its files map.
     */
    static ApiServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @After
    public void quiet() {
        Driver.hush();
        // Removes the sign-in that openFileTab writes, since the database outlives each test.
        UserDao.delAllUserInfor();
    }

    @Before
    public void emptyLibrary() {
        // The database outlives a test in this JVM; the download folder does not.
        FileDao.getFileEntityDao().deleteAll();
        // FileProvider keeps the roots it read (this test's storage folders) for the whole JVM.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * driver, main and files are set by openFileTab; tests that skip it build their own driver,
     * and main and files then stay null.
     */
    Driver driver;
    MainActivity main;
    FileFragment files;

    static File downloads() {
        // Created on every call, so a test may write into it before any screen has run.
        File dir = new File(Environment.getExternalStorageDirectory(), "PdfDownload");
        dir.mkdirs();
        return dir;
    }

    /** A file in the app's download folder and the FileEntity row that the conversions write for it. */
    static File put(String name, byte[] bytes, long createTime, int fileType) throws Exception {
        // The row stores only the bare name; the screens resolve it against the download folder,
        // so the file must sit exactly there.
        File file = new File(downloads(), name);
        Files.write(file.toPath(), bytes);
        FileEntity row = new FileEntity();
        row.setFilePath(name);
        row.setCreateTime(createTime);
        row.setFileType(fileType);
        FileDao.saveEntity(row);
        return file;
    }

    /** From the start, a VIP signed in (Main's checks open neither login nor cashier), then the FILE tab as the app's screens open it. */
    void openFileTab() throws Exception {
        Driver.signIn(9, 1);
        driver = new Driver().grantAll();
        main = (MainActivity) driver.open(new Intent(driver.app, MainActivity.class));
        // A second intent carrying type 1 and index 1 switches the running Main to the file tab,
        // and the fragment is then looked up by the tab title used as its tag.
        driver.open(new Intent(driver.app, MainActivity.class).putExtra("type", 1).putExtra("index", 1));
        files = (FileFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.act_main_tab_file));
    }

    List<String> shown() {
        List<String> names = new ArrayList<>();
        // The adapter's list order is the order the rows appear on screen.
        for (FileEntity row : files.adapter.list) {
            names.add(row.getFilePath());
        }
        return names;
    }

    void tapRow(int position) throws Exception {
        // The row must be laid out; otherwise findViewHolderForAdapterPosition returns null and
        // the call throws.
        files.binding.fileRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        driver.settle();
    }

    void openMenu(int position) throws Exception {
        files.binding.fileRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_more_right).performClick();
        driver.settle();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** The intent the last click started for another app: the share chooser. */
    Intent outside() {
        // Some launches reach the Driver's elsewhere queue and others only Robolectric's
        // started-activity record, so the queue is read first and the record is used as a
        // fallback.
        Intent intent = driver.elsewhere.isEmpty() ? shadowOf(driver.app).getNextStartedActivity() : driver.elsewhere.poll();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        return intent;
    }

    /** The file the share chooser hands on. */
    Uri shared() {
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = outside().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The shared file must be a content Uri of the app's file provider, not a file path.
        assertEquals("com.xunda.pdf.tool.fileprovider", uri.getAuthority());
        return uri;
    }

    @Test
    public void libraryListsFiltersSortsSearchesAndOpens() throws Exception {
        put("report.pdf", "%PDF-1.4 report".getBytes(), 1000, 1);
        put("notes.txt", "notes".getBytes(), 3000, 1);
        put("deck.pptx", new byte[300], 2000, 1);
        openFileTab();
        // By default the newest createTime comes first: 3000, then 2000, then 1000.
        assertEquals(List.of("notes.txt", "deck.pptx", "report.pdf"), shown());
        // The row's title shows the file name after a fixed prefix.
        assertTrue(driver.texts().contains("PDF转换器极速版_report.pdf"));

        driver.tap("tv_all_file");
        files.typePopup.getContentView().findViewById(R.id.pop_ppt).performClick();
        driver.settle();
        assertEquals(List.of("deck.pptx"), shown());
        assertEquals("仅PPT", files.binding.allFileText.getText().toString());
        driver.tap("tv_all_file");
        files.typePopup.getContentView().findViewById(R.id.pop_all_file).performClick();
        driver.settle();

        driver.tap("iv_file_sort");
        files.sortPopup.getContentView().findViewById(R.id.pop_size_file).performClick();
        driver.settle();
        // The size sort orders smallest first: notes.txt is 5 bytes, "%PDF-1.4 report" is 15, and
        // deck.pptx is 300.
        assertEquals(List.of("notes.txt", "report.pdf", "deck.pptx"), shown());

        // A search with no match empties the list and shows the empty-result text along with a
        // back button, which restores all three rows.
        driver.type("et_search_content_n", "zzz");
        assertEquals(List.of(), shown());
        assertTrue(driver.texts().containsAll(List.of("没有搜索到相关内容哦~\n 请尝试更换关键词重新搜索", "返回")));
        files.binding.backText.performClick();
        driver.settle();
        assertEquals(3, shown().size());
        driver.type("et_search_content_n", "rep");
        assertEquals(List.of("report.pdf"), shown());
        tapRow(0);
        assertTrue(driver.current() instanceof PreviewActivity);
        // The row holds only the name, but the preview is given the full path in the download
        // folder.
        assertEquals(new File(downloads(), "report.pdf").getPath(), driver.current().getIntent().getStringExtra("file_path"));
    }

    @Test
    public void timeSortPutsAFileFromMonthsAgoFirst() throws Exception {
        // 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so the expected order holds
        // only if the time sort compares these values without narrowing them to int.
        put("new.pdf", "%PDF-1.4 new".getBytes(), 3_000_000_000L, 1);
        put("old.pdf", "%PDF-1.4 old".getBytes(), 1000, 1);
        openFileTab();

        driver.tap("iv_file_sort");
        files.sortPopup.getContentView().findViewById(R.id.pop_time_file).performClick();
        driver.settle();
        // The time sort puts the oldest first, the reverse of the default order.
        assertEquals(List.of("old.pdf", "new.pdf"), shown());
    }

    @Test
    public void itemMenuSharesRenamesAndDeletes() throws Exception {
        File pdf = put("report.pdf", "%PDF-1.4 report".getBytes(), 1000, 1);
        openFileTab();

        openMenu(0);
        assertTrue(driver.texts().containsAll(List.of("分享", "重命名", "删除")));
        driver.tapText("分享");
        // The share goes out for the same file through the provider, so the Uri's last segment is
        // the file's name.
        assertEquals("report.pdf", shared().getLastPathSegment());

        openMenu(0);
        driver.tapText("重命名");
        RenameDialog rename = files.renameDialog;
        assertTrue(rename.isShowing());
        rename.editText.setText("q3.pdf");
        click(rename, R.id.confirm);
        driver.settle();
        // A rename moves the file on disk and updates the row's stored name as well.
        assertFalse(pdf.exists());
        assertTrue(new File(downloads(), "q3.pdf").exists());
        assertEquals("q3.pdf", FileDao.getAll().get(0).getFilePath());

        openMenu(0);
        driver.tapText("删除");
        assertTrue(files.confirmDialog.isShowing());
        driver.tapText("确定");
        // Deleting needs the confirm dialog; only confirming removes both the row and the list
        // entry.
        assertEquals(0, FileDao.getAll().size());
        assertEquals(List.of(), shown());
    }

    @Test
    public void selectModeSharesAndDeletesTheChosenFiles() throws Exception {
        put("a.pdf", "%PDF-1.4 a".getBytes(), 1000, 1);
        put("b.docx", new byte[10], 2000, 1);
        openFileTab();
        // The manage icon enters select mode, which shows the selection header and hides Main's
        // tab bar.
        assertTrue(files.binding.manageIcon.isShown());
        assertFalse(files.binding.selectModeHeader.isShown());
        files.binding.manageIcon.performClick();
        driver.settle();
        assertEquals(View.VISIBLE, files.binding.selectModeHeader.getVisibility());
        assertEquals(View.GONE, main.binding.tabhost.getTabWidget().getVisibility());
        // The rows are b.docx (2000) then a.pdf (1000), so row 1 is a.pdf; sharing therefore sends
        // a.pdf, and deleting leaves b.docx.
        tapRow(1);
        assertTrue(files.adapter.list.get(1).isSelected());

        files.binding.shareText.performClick();
        assertEquals("a.pdf", shared().getLastPathSegment());

        files.binding.tvDelete.performClick();
        driver.tapText("确定");
        assertEquals(List.of("b.docx"), shown());
        assertEquals(1, FileDao.getAll().size());
        // Deleting in select mode also leaves that mode, bringing back the tab bar.
        assertEquals(View.GONE, files.binding.selectModeHeader.getVisibility());
        assertEquals(View.VISIBLE, main.binding.tabhost.getTabWidget().getVisibility());
    }

    /**
     * Renames the first row through its menu and the rename dialog, then settles.
     */
    void rename(String newName) throws Exception {
        openMenu(0);
        driver.tapText("重命名");
        files.renameDialog.editText.setText(newName);
        click(files.renameDialog, R.id.confirm);
        driver.settle();
    }

    @Test
    public void renameToAnEmptyNameKeepsTheFile() throws Exception {
        File pdf = put("report.pdf", "%PDF-1.4 report".getBytes(), 1000, 1);
        openFileTab();
        rename("");
        // An empty name leaves the dialog open, with the file and its row untouched.
        assertTrue(files.renameDialog.isShowing());
        assertTrue(pdf.exists());
        assertEquals("report.pdf", FileDao.getAll().get(0).getFilePath());
    }

    @Test
    public void renameToANameTooLongShowsTheErrorAndKeepsTheFile() throws Exception {
        File pdf = put("report.pdf", "%PDF-1.4 report".getBytes(), 1000, 1);
        openFileTab();
        // Thirteen characters before .pdf, seventeen in all, which the dialog rejects with its
        // length error.
        rename("一二三四五六七八九十一二三.pdf");
        assertTrue(files.renameDialog.isShowing());
        assertEquals("文件名过长，请重新输入", ((TextView) files.renameDialog.findViewById(R.id.tv_error)).getText().toString());
        assertTrue(pdf.exists());
        assertEquals("report.pdf", FileDao.getAll().get(0).getFilePath());
    }

    @Test
    public void fileTabLeftBeforeItWasShownLoadsWithoutCrashing() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on any thread are collected instead of ending the run; the previous handler is
        // put back in finally so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            driver = new Driver().grantAll();
            driver.open(new Intent(driver.app, MainActivity.class));
            // Login stays on top: the tabs switch under it, as the app's screens switch them.
            for (int index : new int[]{1, 0}) {
                // With no sign-in, the login screen stays on top; the tab switches are delivered
                // as new intents to the top activity, first to the file tab and then away from it.
                driver.stack.peekLast().newIntent(new Intent(driver.app, MainActivity.class).putExtra("type", 1).putExtra("index", index));
                driver.settle();
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void rowOfAFileDeletedOutsideTheAppIsDropped() throws Exception {
        put("kept.pdf", "%PDF-1.4 kept".getBytes(), 1000, 1);
        // The row is saved but its file is deleted at once; loading the tab must drop the row both
        // from the list and from FileDao.
        assertTrue(put("gone.pdf", "%PDF-1.4 gone".getBytes(), 2000, 1).delete());
        openFileTab();
        assertEquals(List.of("kept.pdf"), shown());
        assertEquals(1, FileDao.getAll().size());
        assertEquals("kept.pdf", FileDao.getAll().get(0).getFilePath());
    }

    @Test
    public void previewShowsTheDocumentAndOffersConversion() throws Exception {
        put("report.pdf", "%PDF-1.4 report".getBytes(), 2000, 1);
        put("letter.docx", new byte[20], 1000, 1);
        openFileTab();
        tapRow(0);
        PreviewActivity preview = (PreviewActivity) driver.current();
        // 15 B is the length of "%PDF-1.4 report".
        assertTrue(driver.texts().contains("report.pdf\n15 B"));
        preview.binding.shareLayout.performClick();
        assertEquals("report.pdf", shared().getLastPathSegment());

        preview.binding.transToFileLayout.performClick();
        // For a PDF, the conversion button opens a PdfTransDialog; choosing Word starts
        // CompleteTransActivity with the preview's path and closes the preview.
        PdfTransDialog dialog = (PdfTransDialog) driver.dialog();
        dialog.findViewById(R.id.pdf_to_word).performClick();
        Intent convert = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(CompleteTransActivity.class.getName(), convert.getComponent().getClassName());
        assertEquals("pdfToWorld", convert.getStringExtra("file_type"));
        assertEquals(preview.filePath, convert.getStringExtra("file_path"));
        assertTrue(preview.isFinishing());

        driver.settle();
        // Row 1 is letter.docx (createTime 1000, after report.pdf's 2000); for a Word file, the
        // button converts straight to PDF without a dialog.
        tapRow(1);
        preview = (PreviewActivity) driver.current();
        assertEquals("转为PDF", preview.binding.txTrans.getText().toString());
        preview.binding.transToFileLayout.performClick();
        convert = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(CompleteTransActivity.class.getName(), convert.getComponent().getClassName());
        assertEquals("worldToPdf", convert.getStringExtra("file_type"));
        assertEquals(new File(downloads(), "letter.docx").getPath(), convert.getStringExtra("file_path"));
    }

    @Test
    public void txtPreviewShowsCopiesAndShares() throws Exception {
        // Written as UTF-8, and the text view must show it unchanged, including both line breaks.
        put("notes.txt", "第一行\nsecond line\n".getBytes(StandardCharsets.UTF_8), 1000, 1);
        openFileTab();
        tapRow(0);
        TxtPreviewActivity txt = (TxtPreviewActivity) driver.current();
        assertEquals("notes.txt", txt.txtPreviewBinding.titleText.getText().toString());
        assertEquals("第一行\nsecond line\n", txt.txtPreviewBinding.contentView.getText().toString());
        txt.txtPreviewBinding.copyLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一行\nsecond line\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        txt.txtPreviewBinding.shareLayout.performClick();
        assertEquals("notes.txt", shared().getLastPathSegment());
        txt.txtPreviewBinding.goFileText.performClick();
        Intent library = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), library.getComponent().getClassName());
        // Index 1 is the file tab, the same index openFileTab uses; 0 is the default if the extra
        // is missing.
        assertEquals(1, library.getIntExtra("index", 0));
        assertTrue(txt.isFinishing());
    }

    /**
     * Builds a zip in memory in which each named entry is a blank 40×60 PNG.
     */
    static byte[] zipOfPictures(String... names) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip);
                zip.closeEntry();
            }
        }
        // The bytes are read only after try-with-resources has closed the stream, because the
        // zip's central directory is written on close.
        return bytes.toByteArray();
    }

    @Test
    public void imagePreviewShowsThePicturesOfAZipAndSaves() throws Exception {
        // A row with file type 22 opens the image preview; the same kind of zip stored with type 1
        // goes to another app, as zipRowOpensInAnotherAppThroughTheFileProvider checks.
        put("pages.zip", zipOfPictures("page1.png", "page2.png", "page3.png"), 1000, 22);
        openFileTab();
        tapRow(0);
        ImagePreViewActivity image = (ImagePreViewActivity) driver.current();
        assertEquals(3, image.picView.entries.size());
        assertEquals(40, image.picView.currentBitmap.getWidth());
        // A swipe to the left shows the next page, one a swipe; a swipe to the right the one before.
        driver.drag(image.picView, 200, 50);
        assertEquals(1, image.picView.pageIndex);
        driver.drag(image.picView, 50, 200);
        assertEquals(0, image.picView.pageIndex);
        driver.tap("tv_save");
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        byte[] saved = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "DCIM/page1.png").toPath());
        // ffd8 is the JPEG start-of-image marker, so the page is saved as JPEG data despite its
        // .png name, and at its original 40 px width.
        assertEquals("ffd8", String.format("%02x%02x", saved[0], saved[1]));
        assertEquals(40, BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());
    }

    /** A page archive that does not open as a zip, or holds no page: the preview stays empty and 保存 saves nothing. */
    @Test
    public void imagePreviewOfABrokenZipStaysEmpty() throws Exception {
        put("pages.zip", "not a zip".getBytes(), 1000, 22);
        // 22 bytes starting with PK\5\6 form a bare zip end-of-central-directory record, which is
        // a valid archive with no entries.
        byte[] empty = new byte[22];
        System.arraycopy(new byte[]{'P', 'K', 5, 6}, 0, empty, 0, 4);
        put("empty.zip", empty, 2000, 22);
        openFileTab();
        for (int row = 0; row < 2; row++) {
            tapRow(row);
            ImagePreViewActivity image = (ImagePreViewActivity) driver.current();
            assertNull(image.picView);
            // Clearing the toasts means the null check only sees a toast raised by this save tap.
            ShadowToast.reset();
            driver.tap("tv_save");
            assertNull(ShadowToast.getTextOfLatestToast());
            // Back returns to the list so the next row can be tapped.
            driver.back();
        }
    }

    /** Any other zip goes to another app to open, as a content Uri of the app's file provider that it may read. */
    @Test
    public void zipRowOpensInAnotherAppThroughTheFileProvider() throws Exception {
        put("site.zip", zipOfPictures("a.png"), 1000, 1);
        openFileTab();
        tapRow(0);
        Intent view = driver.elsewhere.isEmpty() ? shadowOf(driver.app).getNextStartedActivity() : driver.elsewhere.poll();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.xunda.pdf.tool.fileprovider", view.getData().getAuthority());
        // The receiving app can read the content Uri only with this grant flag set.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void zipPreviewShowsTheNameAndShares() throws Exception {
        // PreviewZipFileActivity is given only the name in file_path; the file is written under
        // the external Download folder.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        Files.write(new File(dir, "bundle.zip").toPath(), zipOfPictures("a.png"));
        driver = new Driver().grantAll();
        driver.open(new Intent(driver.app, PreviewZipFileActivity.class).putExtra("file_path", "bundle.zip"));
        assertTrue(driver.texts().contains("bundle.zip"));
        driver.find("tv_share").performClick();
        assertEquals("bundle.zip", shared().getLastPathSegment());
        driver.tap("iv_back");
        // The back icon finishes the only activity, leaving none current.
        assertNull(driver.current());
    }

    @Test
    public void downloadSavesTheServedFileInTheDownloadFolder() throws Exception {
        byte[] pdf = "%PDF-1.4 served".getBytes();
        server.files.put("/files/manual.pdf", pdf);
        driver = new Driver().grantAll();
        driver.open(new Intent(driver.app, DownLoadActivity.class)
                .putExtra("down_url", server.baseUrl() + "/files/manual.pdf").putExtra("file_name", "manual"));
        assertTrue(driver.texts().contains("manual"));
        driver.tap("tv_dowm");
        File saved = new File(new File(Environment.getExternalStorageDirectory(), "Download"), "manual.pdf");
        // The download runs in the background, so the test settles until the success toast appears
        // before reading the file.
        assertTrue(driver.settleUntil(() -> "下载成功!".equals(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
    }
}
