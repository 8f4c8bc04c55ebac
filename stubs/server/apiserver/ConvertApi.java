/*
 * Part of the server replacement (ApiServer): the document conversion endpoints: converter_upload_request, converter_upload, converter_task, converter_task_status, result download.
 * It converts for real with PDFBox and POI; each result is a zip served from ApiServer.files, which the app unpacks into its download folder.
 */
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Serves the conversion calls: the upload request checks the task type and source extension and
 * hands out a chunk size, sub-directory and temp key; uploads append chunks under that key and
 * hash in arrival order, and a chunk whose chunk_index is not below chunk_total joins them, checks
 * the MD5 and stores the file by resource_dir. A task call looks those files up, records a
 * progress state and queues the conversion on a single daemon worker thread, which publishes
 * outputs and their zip in server files and sets progress to 100. handle parses each body and
 * dispatches by the path's last segment.
 */
class ConvertApi {
    /** Extensions each task type accepts as its source. */
    static final Map<String, String> SOURCES = new LinkedHashMap<>();

    static {
        for (String t : new String[]{"pdf2word", "pdf2excel", "pdf2ppt", "pdf2img", "pdf2txt", "pdf2html"}) {
            SOURCES.put(t, "pdf");
        }
        SOURCES.put("word2pdf", "docx");
        SOURCES.put("excel2pdf", "xlsx,xls");
        SOURCES.put("ppt2pdf", "pptx");
        SOURCES.put("txt2pdf", "txt");
        SOURCES.put("html2pdf", "html,htm");
        SOURCES.put("img2pdf", "png,jpg,jpeg,bmp,gif");
    }

    final ApiServer s;
    /** Chunk size the upload request hands out (the app splits the file by it). */
    final int chunkSize = Integer.getInteger("server.chunkSize", 16 * 1024);
    /** Chunks received so far, by resource_temp and hash. */
    final Map<String, ByteArrayOutputStream> parts = new ConcurrentHashMap<>();
    /** Uploaded files by resource_dir. */
    final Map<String, byte[]> resources = new ConcurrentHashMap<>();
    /** Conversion tasks by task_id: progress, filecount, files, files_zip. */
    final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();
    final AtomicInteger ids = new AtomicInteger();
    final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "converter");
        t.setDaemon(true);
        return t;
    });

    ConvertApi(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        System.setProperty("java.awt.headless", "true");
        ConvertApi c = new ConvertApi(s);
        s.api.put("converter_upload_request", c::uploadRequest);
        s.api.put("converter_upload", c::upload);
        s.api.put("converter_task", c::task);
        s.api.put("converter_task_status", c::status);
        // The app sends these as forms and multipart bodies, which ApiServer.handle does not read: this context
        // reads them into the same JsonObject and hands on to the handlers above.
        s.server.createContext("/api/v1/converter_", c::handle);
    }

    // ------------------------------------------------------------------ endpoints

    /** A slot for the file: where its chunks go and how big they are. */
    Object uploadRequest(HttpExchange ex, JsonObject body) {
        if (s.user(ex) == null) {
            return ApiServer.answer(10001, "登录失效", null);
        }
        String type = ApiServer.str(body, "task_type");
        String name = ApiServer.str(body, "resource_name");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        if (!SOURCES.containsKey(type)) {
            return ApiServer.answer(400, "不支持的转换类型", null);
        }
        if (ext.isEmpty() || !("," + SOURCES.get(type) + ",").contains("," + ext + ",")) {
            return ApiServer.answer(400, "文件格式不支持，请选择" + SOURCES.get(type) + "文件", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("chunk_size", chunkSize);
        data.addProperty("group_sub_dir", "convert/" + (ids.incrementAndGet()));
        data.addProperty("resource_ext", ext);
        data.addProperty("resource_hash", ApiServer.str(body, "resource_hash"));
        data.addProperty("resource_size", body.has("resource_size") ? body.get("resource_size").getAsLong() : 0);
        data.addProperty("resource_temp", "tmp" + ids.incrementAndGet());
        data.addProperty("task_type", type);
        return data;
    }

    /** One chunk; the last one puts the file together and checks its MD5. */
    Object upload(HttpExchange ex, JsonObject body) {
        byte[] chunk = (byte[]) ex.getAttribute("resource_chunk");
        String hash = ApiServer.str(body, "resource_hash");
        String key = ApiServer.str(body, "resource_temp") + "/" + hash;
        int index = Integer.parseInt(ApiServer.str(body, "chunk_index"));
        int total = Integer.parseInt(ApiServer.str(body, "chunk_total"));
        if (chunk == null) {
            return ApiServer.answer(400, "缺少文件分片", null);
        }
        ByteArrayOutputStream file = parts.computeIfAbsent(key, k -> new ByteArrayOutputStream());
        synchronized (file) {
            file.write(chunk, 0, chunk.length);
        }
        JsonObject data = new JsonObject();
        if (index < total) {
            data.addProperty("chunk_index", index);
            return data;
        }
        parts.remove(key);
        byte[] bytes = file.toByteArray();
        if (!md5(bytes).equalsIgnoreCase(hash)) {
            return ApiServer.answer(400, "文件校验失败", null);
        }
        String ext = ApiServer.str(body, "resource_ext");
        String dir = ApiServer.str(body, "group_sub_dir") + "/" + hash + "." + ext;
        resources.put(dir, bytes);
        data.addProperty("resource_dir", dir);
        data.addProperty("resource_hash", hash);
        data.addProperty("resource_ext", ext);
        return data;
    }

    /** Starts the conversion of the uploaded file(s) ('|'-joined for several images). */
    Object task(HttpExchange ex, JsonObject body) {
        String type = ApiServer.str(body, "task_type");
        String[] dirs = ApiServer.str(body, "resource_dir").split("\\|");
        List<byte[]> inputs = new ArrayList<>();
        for (String dir : dirs) {
            byte[] in = resources.get(dir);
            if (in == null) {
                return ApiServer.answer(400, "文件不存在", null);
            }
            inputs.add(in);
        }
        String name = ApiServer.str(body, "resource_name").split("\\|")[0];
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        String id = "task" + ids.incrementAndGet();
        JsonObject state = new JsonObject();
        state.addProperty("progress", 0);
        state.addProperty("filecount", 0);
        state.addProperty("files", "");
        state.addProperty("files_zip", "");
        tasks.put(id, state);
        worker.execute(() -> run(id, type, base, inputs));
        JsonObject data = new JsonObject();
        data.addProperty("task_id", id);
        return data;
    }

    Object status(HttpExchange ex, JsonObject body) {
        JsonObject state = tasks.get(ApiServer.str(body, "task_id"));
        if (state == null) {
            return ApiServer.answer(400, "任务不存在", null);
        }
        synchronized (state) {
            return state.deepCopy();
        }
    }

    /** Converts, zips the outputs and serves the zip; a failed conversion ends at 100 with no files. */
    void run(String id, String type, String base, List<byte[]> inputs) {
        JsonObject state = tasks.get(id);
        Map<String, byte[]> out = new LinkedHashMap<>();
        try {
            synchronized (state) {
                state.addProperty("progress", 50);
            }
            convert(type, base, inputs, out);
        } catch (Exception e) {
            System.out.println("[server] conversion " + type + " failed: " + e);
            out.clear();
        }
        // The app names the download itself and adds the link's extension to it: the link has none.
        String zipPath = "/files/" + id + "/zip";
        StringBuilder files = new StringBuilder();
        if (!out.isEmpty()) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(zip)) {
                for (Map.Entry<String, byte[]> e : out.entrySet()) {
                    z.putNextEntry(new ZipEntry(e.getKey()));
                    z.write(e.getValue());
                    z.closeEntry();
                    s.files.put("/files/" + id + "/" + e.getKey(), e.getValue());
                    files.append(files.length() > 0 ? "," : "").append(s.baseUrl()).append("/files/").append(id).append("/").append(e.getKey());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            s.files.put(zipPath, zip.toByteArray());
        }
        synchronized (state) {
            state.addProperty("progress", 100);
            state.addProperty("filecount", out.size());
            state.addProperty("files", files.toString());
            state.addProperty("files_zip", out.isEmpty() ? "" : s.baseUrl() + zipPath);
        }
    }

    // ------------------------------------------------------------------ conversions

    static void convert(String type, String base, List<byte[]> inputs, Map<String, byte[]> out) throws IOException {
        byte[] in = inputs.get(0);
        switch (type) {
            case "pdf2word":
                out.put(base + ".docx", pdfToDocx(pdfPages(in)));
                break;
            case "pdf2excel":
                out.put(base + ".xlsx", pdfToXlsx(pdfPages(in)));
                break;
            case "pdf2ppt":
                out.put(base + ".pptx", pdfToPptx(pdfPages(in)));
                break;
            case "pdf2txt":
                out.put(base + ".txt", String.join("\n", pdfPages(in)).getBytes(StandardCharsets.UTF_8));
                break;
            case "pdf2html":
                out.put(base + ".html", pdfToHtml(base, pdfPages(in)));
                break;
            case "pdf2img":
                try (PDDocument doc = Loader.loadPDF(in)) {
                    PDFRenderer renderer = new PDFRenderer(doc);
                    for (int i = 0; i < doc.getNumberOfPages(); i++) {
                        out.put(base + "_" + (i + 1) + ".png", png(renderer.renderImageWithDPI(i, 96)));
                    }
                }
                break;
            case "word2pdf":
                try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(in))) {
                    List<String> lines = new ArrayList<>();
                    for (XWPFParagraph p : doc.getParagraphs()) {
                        lines.add(p.getText());
                    }
                    out.put(base + ".pdf", textPdf(List.of(lines)));
                }
                break;
            case "excel2pdf":
                try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(in))) {
                    DataFormatter format = new DataFormatter();
                    List<List<String>> pages = new ArrayList<>();
                    for (Sheet sheet : book) {
                        List<String> lines = new ArrayList<>();
                        for (Row row : sheet) {
                            StringBuilder line = new StringBuilder();
                            for (Cell cell : row) {
                                line.append(line.length() > 0 ? "    " : "").append(format.formatCellValue(cell));
                            }
                            lines.add(line.toString());
                        }
                        pages.add(lines);
                    }
                    out.put(base + ".pdf", textPdf(pages));
                }
                break;
            case "ppt2pdf":
                try (XMLSlideShow show = new XMLSlideShow(new ByteArrayInputStream(in))) {
                    List<List<String>> pages = new ArrayList<>();
                    for (XSLFSlide slide : show.getSlides()) {
                        List<String> lines = new ArrayList<>();
                        for (XSLFShape shape : slide.getShapes()) {
                            if (shape instanceof XSLFTextShape) {
                                lines.addAll(List.of(((XSLFTextShape) shape).getText().split("\n")));
                            }
                        }
                        pages.add(lines);
                    }
                    out.put(base + ".pdf", textPdf(pages));
                }
                break;
            case "txt2pdf":
                out.put(base + ".pdf", textPdf(List.of(List.of(new String(in, StandardCharsets.UTF_8).split("\r?\n")))));
                break;
            case "html2pdf":
                String html = new String(in, StandardCharsets.UTF_8)
                        .replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                        .replaceAll("(?i)<br\\s*/?>|</p>|</div>|</h[1-6]>|</li>|</tr>", "\n")
                        .replaceAll("<[^>]*>", "")
                        .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&nbsp;", " ").replace("&amp;", "&");
                List<String> lines = new ArrayList<>();
                for (String line : html.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        lines.add(line.trim());
                    }
                }
                out.put(base + ".pdf", textPdf(List.of(lines)));
                break;
            case "img2pdf":
                try (PDDocument doc = new PDDocument()) {
                    int n = 0;
                    for (byte[] image : inputs) {
                        PDImageXObject x = PDImageXObject.createFromByteArray(doc, image, "image" + (++n));
                        PDPage page = new PDPage(new PDRectangle(x.getWidth(), x.getHeight()));
                        doc.addPage(page);
                        try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                            cs.drawImage(x, 0, 0);
                        }
                    }
                    out.put(base + ".pdf", save(doc));
                }
                break;
            default:
                throw new IOException("unknown task type " + type);
        }
    }

    /** The text of each page. */
    static List<String> pdfPages(byte[] in) throws IOException {
        try (PDDocument doc = Loader.loadPDF(in)) {
            PDFTextStripper stripper = new PDFTextStripper();
            List<String> pages = new ArrayList<>();
            for (int i = 1; i <= doc.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                pages.add(stripper.getText(doc).trim());
            }
            return pages;
        }
    }

    static byte[] pdfToDocx(List<String> pages) throws IOException {
        try (XWPFDocument doc = new XWPFDocument()) {
            for (int i = 0; i < pages.size(); i++) {
                for (String line : pages.get(i).split("\r?\n")) {
                    doc.createParagraph().createRun().setText(line);
                }
                if (i < pages.size() - 1) {
                    doc.createParagraph().createRun().addBreak(BreakType.PAGE);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.write(out);
            return out.toByteArray();
        }
    }

    static byte[] pdfToXlsx(List<String> pages) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            for (int i = 0; i < pages.size(); i++) {
                Sheet sheet = book.createSheet("第" + (i + 1) + "页");
                int r = 0;
                for (String line : pages.get(i).split("\r?\n")) {
                    sheet.createRow(r++).createCell(0).setCellValue(line);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            book.write(out);
            return out.toByteArray();
        }
    }

    static byte[] pdfToPptx(List<String> pages) throws IOException {
        try (XMLSlideShow show = new XMLSlideShow()) {
            for (String page : pages) {
                XSLFTextBox box = show.createSlide().createTextBox();
                box.setAnchor(new Rectangle(36, 36, 648, 468));
                box.setText(page);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            show.write(out);
            return out.toByteArray();
        }
    }

    static byte[] pdfToHtml(String title, List<String> pages) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body>\n");
        for (String page : pages) {
            html.append("<div class=\"page\">\n");
            for (String line : page.split("\r?\n")) {
                html.append("<p>").append(escape(line)).append("</p>\n");
            }
            html.append("</div>\n");
        }
        return html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** One PDF page (or more, when the lines do not fit) per list of lines, in Helvetica. */
    static byte[] textPdf(List<List<String>> pages) throws IOException {
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        float size = 12, leading = 16, margin = 50;
        try (PDDocument doc = new PDDocument()) {
            for (List<String> lines : pages) {
                List<String> wrapped = new ArrayList<>();
                for (String line : lines) {
                    wrap(font, size, PDRectangle.A4.getWidth() - 2 * margin, encodable(font, line), wrapped);
                }
                int perPage = (int) ((PDRectangle.A4.getHeight() - 2 * margin) / leading);
                for (int start = 0; start == 0 || start < wrapped.size(); start += perPage) {
                    PDPage page = new PDPage(PDRectangle.A4);
                    doc.addPage(page);
                    try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                        cs.beginText();
                        cs.setFont(font, size);
                        cs.setLeading(leading);
                        cs.newLineAtOffset(margin, PDRectangle.A4.getHeight() - margin);
                        for (String line : wrapped.subList(start, Math.min(wrapped.size(), start + perPage))) {
                            cs.showText(line);
                            cs.newLine();
                        }
                        cs.endText();
                    }
                }
            }
            return save(doc);
        }
    }

    static void wrap(PDType1Font font, float size, float width, String line, List<String> out) throws IOException {
        String rest = line;
        while (font.getStringWidth(rest) / 1000 * size > width) {
            int cut = rest.length() - 1;
            while (cut > 1 && font.getStringWidth(rest.substring(0, cut)) / 1000 * size > width) {
                cut--;
            }
            int space = rest.lastIndexOf(' ', cut);
            cut = space > 0 ? space : cut;
            out.add(rest.substring(0, cut));
            rest = rest.substring(cut).trim();
        }
        out.add(rest);
    }

    /** The standard font has no CJK glyphs: such characters become '?'. */
    static String encodable(PDType1Font font, String line) {
        StringBuilder b = new StringBuilder();
        for (char ch : line.replace('\t', ' ').toCharArray()) {
            try {
                font.encode(String.valueOf(ch));
                b.append(ch);
            } catch (Exception e) {
                b.append('?');
            }
        }
        return b.toString();
    }

    static byte[] save(PDDocument doc) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out);
        return out.toByteArray();
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }


    // ------------------------------------------------------------------ request bodies

    /** Reads a JSON, form or multipart body into fields (a file part goes in an exchange attribute) and answers as ApiServer does; an exception is an HTTP 500. */
    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] in = ApiServer.read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            multipart(ex, in, type.substring(type.indexOf("boundary=") + 9), body);
        } else {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        System.out.println("[server] " + ex.getRequestMethod() + " " + path + " " + body);
        BiFunction<HttpExchange, JsonObject, Object> handler = s.api.get(name);
        try {
            Object result = handler == null ? ApiServer.answer(404, "not found", null) : handler.apply(ex, body);
            JsonObject json = result instanceof JsonObject && ((JsonObject) result).has("code")
                    ? (JsonObject) result : ApiServer.answer(200, "ok", result);
            ApiServer.send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            System.out.println("[server] " + name + " failed: " + e);
            ApiServer.send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void multipart(HttpExchange ex, byte[] in, String boundary, JsonObject body) {
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String field = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                ex.setAttribute(field, bytes);
            } else {
                body.addProperty(field, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
