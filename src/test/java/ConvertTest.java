/*
 * Runs the app's conversion screens end to end under Robolectric against one in-process ApiServer
 * shared by every test in the class, started in up() and stopped in down(). Each test first stores
 * a VIP user through vipDriver, then writes its source files onto the emulated external storage
 * with the PDFBox, POI or ImageIO helpers. It walks the screens through the Driver by their
 * visible Chinese labels and uses waitFor to settle until a screen, toast or library row appears.
 * Results are read back from PdfDownload under the source's base name with the new extension.
 * Failure tests swap entries of server.api or server.files and restore the original handler in
 * finally, so later tests in the same run see the normal server.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;

import com.evmeto.pdf.app.importExternalAudio.CameraActivity;
import com.evmeto.pdf.app.importExternalAudio.FileSelectActivity;
import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;
import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;
import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;
import com.evmeto.pdf.app.importExternalAudio.SelectPictureActivity;
import com.sun.net.httpserver.HttpExchange;

import app.ui.binding.TransitionBinding;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import android.os.Environment;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;
import com.evmeto.pdf.app.importExternalAudio.TransFileActivity;
import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.db.dao.FileDao;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.db.entity.UserInfor;
import com.google.gson.JsonObject;

import android.content.Intent;

import apiserver.ApiServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/** J14-J19: document conversion from the Home grid through the server replacement, which converts with PDFBox and POI. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    /**
     * Written into every source file and searched for in each result, so finding it shows the
     * content passed through the conversion and not just that a file appeared.
     */
    static final String SENTENCE = "The quick brown fox converts seven documents.";
    /**
     * Shared by every test; its api handler map, files map and users map are read and replaced
     * directly by the tests and by vipDriver.
     */
    static ApiServer server;

    /**
     * The chunk size property is set before ApiServer.start() is called.
     */
    @BeforeClass
    public static void up() throws Exception {
        // Small chunks, so the test files go up in several.
        System.setProperty("server.chunkSize", "512");
        server = ApiServer.start();
    }

    @AfterClass
    public static void down() {
        // Cleared before stopping so the small chunk size does not reach other test classes
        // running in the same JVM.
        System.clearProperty("server.chunkSize");
        server.stop();
    }

    @Test
    public void pdfToWordFromHomeGrid() throws Exception {
        // The path goes from the Home tile through TransFileActivity, where the file is picked, to
        // CompleteTransActivity, where 立即执行 starts the work.
        Driver driver = vipDriver();
        pdf("report.pdf", SENTENCE);
        driver.open(new Intent(driver.app, MainActivity.class));
        driver.tapText("PDF转Word");
        assertTrue(driver.current() instanceof TransFileActivity);
        driver.tapText("立即转换");
        assertTrue(driver.current() instanceof CompleteTransActivity);
        driver.tapText("立即执行");
        waitFor(driver, () -> driver.texts().contains("转换完成"));
        // The result keeps the source's base name with the target extension: report.pdf becomes
        // report.docx in PdfDownload.
        File docx = new File(Environment.getExternalStorageDirectory(), "PdfDownload/report.docx");
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(docx))) {
            assertTrue(new XWPFWordExtractor(doc).getText().contains(SENTENCE));
        }
        // Waited for rather than asserted, because the library row may be written a few settles
        // after the completion text shows.
        waitFor(driver, () -> library().contains("report.docx"));
    }

    /** Logged out on the main screen, picking the PDF opens the login screen (the conversion screens read the user's VIP level). */
    @Test
    public void pdfToWordLoggedOutAsksForLogin() throws Exception {
        Driver driver = vipDriver();
        pdf("report.pdf", SENTENCE);
        // The main screen is opened while the VIP user is still stored; only then is the user
        // removed, from both the database and the Application field.
        driver.open(new Intent(driver.app, MainActivity.class));
        // Logged out as the settings screen does it; the main screen stays.
        UserDao.delAllUserInfor();
        IApplication.instance.setUserInfor(null);
        driver.tapText("PDF转Word");
        driver.tapText("立即转换");
        assertTrue(driver.current() instanceof LoginActivity);
    }

    @Test
    public void pdfToHtmlFromHomeGrid() throws Exception {
        Driver driver = vipDriver();
        pdf("notes.pdf", SENTENCE);
        driver.open(new Intent(driver.app, MainActivity.class));
        driver.tapText("PDF转HTML");
        driver.tapText("立即转换");
        assertTrue(driver.current() instanceof PdfToHtmlActivity);
        waitFor(driver, () -> driver.texts().contains("转换完成"));
        File zip = new File(Environment.getExternalStorageDirectory(), "PdfDownload/notes.zip");
        // The HTML result comes as a zip; the entry named after the source (notes.html) must hold
        // the sentence.
        assertTrue(unzip(zip).get("notes.html").contains(SENTENCE));
        waitFor(driver, () -> library().contains("notes.zip"));
    }

    /** PdfToPicTransActivity has no caller but TransFileActivity's "pdfToPic" flag: opened with the extras it reads. */
    @Test
    public void pdfToImages() throws Exception {
        Driver driver = vipDriver();
        pdf("pages.pdf", SENTENCE);
        // TransFileActivity is opened directly with the two extras it reads to pick the
        // PDF-to-picture path.
        driver.open(new Intent(driver.app, TransFileActivity.class).putExtra("flag", "pdfToPic").putExtra("fileType", "pdf"));
        driver.tapText("立即转换");
        assertTrue(driver.current() instanceof PdfToPicTransActivity);
        waitFor(driver, () -> driver.texts().contains("转换完成"));
        File zip = new File(Environment.getExternalStorageDirectory(), "PdfDownload/pages.zip");
        // One page gives exactly one entry; comparing the whole key list, in zip order, also
        // proves there is no extra entry.
        assertEquals(List.of("pages_1.png"), new ArrayList<>(unzip(zip).keySet()));
        waitFor(driver, () -> library().contains("pages.zip"));
    }

    @Test
    public void imagesToPdfFromCameraTile() throws Exception {
        Driver driver = vipDriver();
        // Two 40x30 solid PNGs under Pictures, which the media index picks up as images.
        File red = png("Pictures/red.png", Color.RED), blue = png("Pictures/blue.png", Color.BLUE);
        // The device's media index lists the newest first.
        red.setLastModified(blue.lastModified() + 1000);
        driver.open(new Intent(driver.app, MainActivity.class));
        driver.tapText("图片转PDF");
        CameraActivity camera = (CameraActivity) driver.current();
        // Adding a file goes from the camera screen into SelectPictureActivity; the camera
        // instance is kept so its selection can be checked after returning.
        camera.cameraBinding.addFileView.performClick();
        driver.settle();
        SelectPictureActivity select = (SelectPictureActivity) driver.current();
        for (int i = 1; i <= 2; i++) {
            // Grid positions 1 and 2 are clicked through the adapter's own views, so the adapter's
            // click handling runs.
            select.imageAdapter.getView(i, null, select.gridView).performClick();
        }
        select.completeButton.performClick();
        driver.settle();
        // Both picked images must reach the camera screen's list once the picker completes and
        // closes.
        assertEquals(2, camera.selectedPictures.size());
        driver.tapText("生成PDF");
        assertTrue(driver.current() instanceof PicTransActivity);
        driver.tapText("立即执行");
        waitFor(driver, () -> driver.texts().contains("转换完成"));
        try (PDDocument pdf = Loader.loadPDF(new File(Environment.getExternalStorageDirectory(), "PdfDownload/red.pdf"))) {
            assertEquals(2, pdf.getNumberOfPages());
        }
        waitFor(driver, () -> library().contains("red.pdf"));
    }

    /** "更多文件" browses the folders; the chosen file comes back under "file_path" and converts. */
    @Test
    public void pickTheSourceInTheFolderBrowser() throws Exception {
        Driver driver = vipDriver();
        // The source is written under Documents, so it has to be reached by browsing into that
        // folder.
        File docx = docx("Documents/letter.docx", SENTENCE);
        driver.open(new Intent(driver.app, MainActivity.class));
        driver.tapText("Word转PDF");
        TransFileActivity trans = (TransFileActivity) driver.current();
        driver.tapText("更多文件");
        FileSelectActivity browser = (FileSelectActivity) driver.current();
        driver.tapText("Documents");
        // Choosing the file hands it back under "file_path" and moves straight on to
        // CompleteTransActivity.
        driver.tapText("letter.docx");
        driver.settle();
        assertTrue(driver.current() instanceof CompleteTransActivity);
        driver.tapText("立即执行");
        waitFor(driver, () -> driver.texts().contains("转换完成"));
        assertTrue(pdfText(new File(Environment.getExternalStorageDirectory(), "PdfDownload/letter.pdf")).contains(SENTENCE));
        waitFor(driver, () -> library().contains("letter.pdf"));
    }

    /** Rename renames the file and its library row; the share sheet's copy-link puts the result's link on the clipboard. */
    @Test
    public void renameAndCopyLinkOfAResult() throws Exception {
        Driver driver = vipDriver();
        pdf("memo.pdf", SENTENCE);
        driver.open(new Intent(driver.app, MainActivity.class));
        driver.tapText("PDF转TXT");
        driver.tapText("立即转换");
        driver.tapText("立即执行");
        waitFor(driver, () -> driver.texts().contains("转换完成"));
        waitFor(driver, () -> library().contains("memo.txt"));
        // The title bar's menu icon is bound to rename.
        ((TransitionBinding) ((CompleteTransActivity) driver.current()).binding).renameButton.performClick();
        driver.settle();
        // Only the new base name is typed; the extension is kept, as the check on minutes.txt
        // shows.
        driver.type("editText", "minutes");
        driver.tap("confirm");
        File renamed = new File(Environment.getExternalStorageDirectory(), "PdfDownload/minutes.txt");
        assertTrue(new String(Files.readAllBytes(renamed.toPath()), StandardCharsets.UTF_8).contains(SENTENCE));
        // The library row is renamed along with the file on disk.
        assertTrue(library().contains("minutes.txt"));
        driver.tapText("分享");
        driver.tapText("复制链接");
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must point at the test server's /files/ path, which shows it is the
        // result's server-side address.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(server.baseUrl() + "/files/"));
    }

    /** The server fails the chunk upload (HTTP 500): the screen closes with no result. */
    @Test
    public void serverErrorDuringUploadClosesTheScreen() throws Exception {
        Driver driver = vipDriver();
        pdf("broken.pdf", SENTENCE);
        // The original handler is kept so the finally block can restore it for later tests.
        BiFunction<HttpExchange, JsonObject, Object> upload = server.api.get("converter_upload");
        // Any exception thrown in a handler is what the server turns into the HTTP 500 described
        // above.
        server.api.put("converter_upload", (ex, body) -> {
            throw new IllegalStateException("存储已满");
        });
        try {
            driver.open(new Intent(driver.app, MainActivity.class));
            driver.tapText("PDF转Word");
            driver.tapText("立即转换");
            driver.tapText("立即执行");
            // A failed upload returns to the file picker, which is the end state the test waits
            // for.
            waitFor(driver, () -> driver.current() instanceof TransFileActivity);
        } finally {
            server.api.put("converter_upload", upload);
        }
        // A chunk size of 0 cannot split the file: the screen closes as well.
        BiFunction<HttpExchange, JsonObject, Object> request = server.api.get("converter_upload_request");
        server.api.put("converter_upload_request", (ex, body) -> {
            // The real answer is built first and only its chunk_size is overwritten, so the rest
            // of the upload request stays valid.
            JsonObject answer = (JsonObject) request.apply(ex, body);
            answer.addProperty("chunk_size", 0);
            return answer;
        });
        try {
            driver.tapText("立即转换");
            driver.tapText("立即执行");
            waitFor(driver, () -> driver.current() instanceof TransFileActivity);
        } finally {
            server.api.put("converter_upload_request", request);
        }
        // Neither failing round may leave a result file or a library row behind.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "PdfDownload/broken.docx").exists());
        assertFalse(library().contains("broken.docx"));
    }

    /** The result cannot be fetched (connection refused) or unpacked (a cut-off zip), for a document and for pictures: 转换失败! and the screen closes. */
    @Test
    public void aResultThatCannotBeFetchedOrUnpackedFailsTheConversion() throws Exception {
        Driver driver = vipDriver();
        pdf("lost.pdf", SENTENCE);
        // A complete zip is built in memory and then cut in half, so the download succeeds but
        // unpacking fails.
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(whole)) {
            zip.putNextEntry(new ZipEntry("lost.docx"));
            byte[] noise = new byte[4096];
            // Seeded random bytes make the entry the same in each run and barely compressible, so
            // half the archive stops inside the entry's data.
            new Random(7).nextBytes(noise);
            zip.write(noise);
        }
        // Only the first half is served, so the archive ends without its central directory.
        server.files.put("/files/cut/zip", Arrays.copyOf(whole.toByteArray(), whole.size() / 2));
        // A port nothing listens on: the download's connection is refused.
        int closed;
        // Port 0 binds a free port; closing the socket right away leaves a port number with
        // nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String lost = "http://127.0.0.1:" + closed + "/zip";
        // A one-element array lets the handler lambda read a link the loop changes, since a
        // captured local must be effectively final.
        String[] link = {lost};
        BiFunction<HttpExchange, JsonObject, Object> status = server.api.get("converter_task_status");
        server.api.put("converter_task_status", (ex, body) -> {
            JsonObject state = (JsonObject) status.apply(ex, body);
            // Only answers carrying a result link are redirected; an empty files_zip passes
            // through unchanged.
            if (!state.get("files_zip").getAsString().isEmpty()) {
                state.addProperty("files_zip", link[0]);
            }
            return state;
        });
        try {
            driver.open(new Intent(driver.app, MainActivity.class));
            driver.tapText("PDF转Word");
            // The document flow runs twice, first with the refused connection and then with the
            // cut zip.
            for (String failing : new String[] {lost, server.baseUrl() + "/files/cut/zip"}) {
                link[0] = failing;
                // Resetting clears the previous round's toast, so each round must raise its own
                // 转换失败!.
                ShadowToast.reset();
                driver.tapText("立即转换");
                driver.tapText("立即执行");
                waitFor(driver, () -> driver.current() instanceof TransFileActivity && "转换失败!".equals(ShadowToast.getTextOfLatestToast()));
            }
            // The picture flow is checked once, with the refused link.
            link[0] = lost;
            ShadowToast.reset();
            driver.open(new Intent(driver.app, TransFileActivity.class).putExtra("flag", "pdfToPic").putExtra("fileType", "pdf"));
            driver.tapText("立即转换");
            // That screen is never left open on failure; the check only requires having left
            // PdfToPicTransActivity.
            waitFor(driver, () -> !(driver.current() instanceof PdfToPicTransActivity) && "转换失败!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.api.put("converter_task_status", status);
        }
        // A failed fetch or unpack must not add a library row for the result.
        assertFalse(library().contains("lost.docx"));
    }

    /** The file picker survives the system re-creating it: its pages come back through their no-argument constructor. */
    @Test
    public void filePickerIsRecreated() throws Exception {
        Driver driver = vipDriver();
        pdf("report.pdf", SENTENCE);
        driver.open(new Intent(driver.app, MainActivity.class));
        driver.tapText("PDF转Word");
        // The top activity is recreated as the system would, which rebuilds its pages through
        // their no-argument constructor.
        driver.stack.peek().recreate();
        driver.settle();
        assertTrue(driver.current() instanceof TransFileActivity);
        // After recreation the list still shows the PDF written to Download.
        assertTrue(driver.texts().contains("report.pdf"));
    }

    /** Excel转PDF lists every file; a text file picked there is refused by the server and the screen says 转换失败. */
    @Test
    public void wrongFileTypePicked() throws Exception {
        Driver driver = vipDriver();
        // A plain text file, which the Excel picker still lists.
        File txt = new File(Environment.getExternalStorageDirectory(), "Download/table.txt");
        txt.getParentFile().mkdirs();
        Files.write(txt.toPath(), SENTENCE.getBytes(StandardCharsets.UTF_8));
        driver.open(new Intent(driver.app, MainActivity.class));
        driver.tapText("Excel转PDF");
        driver.tapText("立即转换");
        driver.tapText("立即执行");
        waitFor(driver, () -> driver.current() instanceof TransFileActivity);
        // The toast is read only after returning to the picker, so it must be the conversion's
        // failure message.
        assertEquals("转换失败!", ShadowToast.getTextOfLatestToast());
        assertFalse(library().contains("table.pdf"));
    }

    // ------------------------------------------------------------------ helpers

    /** A VIP user, stored as login stores it: the server's record under its token, the app's row and Application field. */
    static Driver vipDriver() throws Exception {
        // The server-side record keyed by the token lets the app's requests carrying vip-token be
        // recognised with vip_level 1.
        JsonObject record = new JsonObject();
        record.addProperty("id", 7);
        record.addProperty("vip_level", 1);
        record.addProperty("token", "vip-token");
        server.users.put("vip-token", record);
        UserInfor user = new UserInfor();
        user.setId(7);
        user.setName("vip");
        user.setVip_level(1);
        user.setToken("vip-token");
        // Saved in the database and set on the Application, as a login would, so screens reading
        // either source see the VIP user.
        UserDao.saveUserInfor(user);
        IApplication.instance.setUserInfor(user);
        return new Driver().grantAll();
    }

    /**
     * Writes a one-page PDF into Download with the sentence on one text line.
     */
    static File pdf(String name, String sentence) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.beginText();
                // Helvetica is one of the standard 14 fonts, so the ASCII sentence needs no
                // embedded font.
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                // The text starts at 72 points from the left and 700 from the bottom, one inch in
                // and near the top of the page.
                cs.newLineAtOffset(72, 700);
                cs.showText(sentence);
                cs.endText();
            }
            doc.save(file);
        }
        return file;
    }

    static File png(String name, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        // TYPE_INT_RGB stores no alpha; masking with 0xffffff turns Color.RED (0xFFFF0000) into
        // 0xFF0000.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, color & 0xffffff);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Writes a .docx with one paragraph holding the sentence in a single run.
     */
    static File docx(String name, String sentence) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText(sentence);
            doc.write(out);
        }
        return file;
    }

    /**
     * Extracts the text of every page with PDFBox, so a check can search the whole result.
     */
    static String pdfText(File file) throws Exception {
        try (PDDocument pdf = Loader.loadPDF(file)) {
            return new PDFTextStripper().getText(pdf);
        }
    }

    /**
     * Keeps entries in zip order; ISO-8859-1 maps every byte to one character, so binary entries
     * such as PNGs decode without error.
     */
    static Map<String, String> unzip(File zip) throws Exception {
        Map<String, String> entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.put(e.getName(), new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            }
        }
        return entries;
    }

    /**
     * Collects the file path of each library row; the tests' contains checks compare exact strings
     * such as "report.docx".
     */
    static List<String> library() {
        List<String> names = new ArrayList<>();
        for (FileEntity e : FileDao.findUserAllFile()) {
            names.add(e.getFilePath());
        }
        return names;
    }

    /**
     * Unlike a Supplier, a check may throw, so it can read files or the database.
     */
    interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Settles at most 40 times, checking before each settle. A check that is true at once costs no
     * settle; one that is never true is called 41 times over 40 settles, and the assertion then
     * prints the screen's texts.
     */
    static void waitFor(Driver driver, Check check) throws Exception {
        for (int i = 0; i < 40 && !check.ok(); i++) {
            driver.settle();
        }
        assertTrue("screen: " + driver.texts(), check.ok());
    }
}
