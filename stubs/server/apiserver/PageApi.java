/*
 * Part of the server replacement (ApiServer): the H5 pages under ApiUrls.h5Url, as plain pages.
 * Any *.html path under /h5 answers a plain page that names it; other paths (or a page put in `files`) go to ApiServer.
 */
package apiserver;

import java.nio.charset.StandardCharsets;

class PageApi {
    static void register(ApiServer s) {
        s.server.createContext("/h5/", ex -> {
            String path = ex.getRequestURI().getPath();
            if (!path.endsWith(".html") || s.files.containsKey(path)) {
                s.handle(ex);
                return;
            }
            System.out.println("[server] " + ex.getRequestMethod() + " " + ex.getRequestURI());
            String name = path.substring(path.lastIndexOf('/') + 1);
            String query = ex.getRequestURI().getRawQuery();
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                    + "<h1>" + name + "</h1><p>" + path + (query == null ? "" : "?" + query.replace("&", "&amp;").replace("<", "&lt;")) + "</p></body></html>";
            ApiServer.send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }
}
