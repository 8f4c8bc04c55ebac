import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;
import com.evmeto.pdf.app.importExternalAudio.TransFileActivity;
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
    static final String SENTENCE = "The quick brown fox converts seven documents.";
    static ApiServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void pdfToWordFromHomeGrid() throws Exception {
        Driver driver = vipDriver();
        File pdf = pdf("report.pdf", SENTENCE);
        driver.open(new Intent(driver.app, MainActivity.class));
        tapText(driver, "PDF转Word");
        assertTrue(driver.current() instanceof TransFileActivity);
        tapText(driver, "立即转换");
        assertTrue(driver.current() instanceof CompleteTransActivity);
        tapText(driver, "立即执行");
        waitFor(driver, () -> texts(driver).contains("转换完成"));
        File docx = new File(Environment.getExternalStorageDirectory(), "PdfDownload/report.docx");
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(docx))) {
            assertTrue(new XWPFWordExtractor(doc).getText().contains(SENTENCE));
        }
        waitFor(driver, () -> library().contains("report.docx"));
    }

    // ------------------------------------------------------------------ helpers

    /** A VIP user, stored as login stores it: the server's record under its token, the app's row and Application field. */
    static Driver vipDriver() throws Exception {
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
        UserDao.saveUserInfor(user);
        IApplication.instance.setUserInfor(user);
        // A device always has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(IApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        return new Driver().grantAll();
    }

    static File pdf(String name, String sentence) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.beginText();
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                cs.newLineAtOffset(72, 700);
                cs.showText(sentence);
                cs.endText();
            }
            doc.save(file);
        }
        return file;
    }

    static List<String> library() {
        List<String> names = new ArrayList<>();
        for (FileEntity e : FileDao.findUserAllFile()) {
            names.add(e.getFilePath());
        }
        return names;
    }

    interface Check {
        boolean ok() throws Exception;
    }

    static void waitFor(Driver driver, Check check) throws Exception {
        for (int i = 0; i < 40 && !check.ok(); i++) {
            driver.settle();
        }
        assertTrue("screen: " + texts(driver), check.ok());
    }

    static List<String> texts(Driver driver) {
        return driver.texts();
    }

    /** Taps the first shown view (or its clickable parent) whose text is the given one, on the dialog or the screen. */
    static void tapText(Driver driver, String text) throws Exception {
        View root = driver.dialog() != null ? driver.dialog().getWindow().getDecorView() : driver.current().getWindow().getDecorView();
        View v = findText(root, text);
        if (v == null && driver.dialog() != null) {
            v = findText(driver.current().getWindow().getDecorView(), text);
        }
        assertNotNull("no \"" + text + "\" in " + driver.texts(), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        driver.settle();
    }

    static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
