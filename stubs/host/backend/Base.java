/*
 * The backend stand-in's framework endpoints (part of BackendServer, mounted by Core): the web
 * host's link pages the app opens in its web screens, the online customer service's chat page
 * for the signed-in user, the app packages the update check names, and the OSS image upload with
 * the files it keeps.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Base {
    private Base() {
    }

    static void mount(BackendServer s) {
        JsonObject st = s.store;
        st.add("ossFiles", new JsonObject());
        s.raw("linkPage", call -> "<html><head><title>Ezoom " + call.param("id") + "</title></head><body><h3>Ezoom page "
                + call.param("id") + "</h3><script>if (window.AndroidJs) { AndroidJs.getMessageToken(); }</script></body></html>");
        // The documents the consent screen, About and the login screen link (WebUrlProvider): one plain page each.
        for (String[] doc : new String[][]{{"userAgreement", "用户协议", "the user agreement"},
                {"privacyPolicy", "隐私政策", "the privacy policy"}, {"userCommunity", "社区公约", "the community rules"}}) {
            s.raw(doc[0], call -> "<html><head><title>" + doc[1] + "</title></head><body><h3>" + doc[1]
                    + "</h3><p>Ezoom's page for " + doc[2] + ".</p></body></html>");
        }
        s.portal("third/carinfo/getServerOnlineUrl", call -> {
            call.user();
            return s.baseUrl() + "customerService?phone=" + call.param("cPhone");
        });
        s.raw("customerService", call -> "<html><head><title>Ezoom service</title></head><body><h3>Ezoom service for "
                + call.param("phone") + "</h3></body></html>");
        s.raw("download/{file}", call -> {
            for (JsonElement v : st.getAsJsonArray("versions")) {
                if (v.getAsJsonObject().get("appPath").getAsString().equals("download/" + call.param("file"))) {
                    return ("EZOOM-APK " + v.getAsJsonObject().get("versionName").getAsString() + "\n").repeat(4096)
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new BackendServer.Fail(404, "no such package");
        });
        s.app("jmev/oss/image/upload", call -> {
            JsonArray paths = new JsonArray();
            for (Object[] part : Mine.parts(call)) {
                if (part[1] != null && ((byte[]) part[2]).length > 0) {
                    String name = "oss/" + (st.getAsJsonObject("ossFiles").size() + 1) + "-" + part[1];
                    st.getAsJsonObject("ossFiles").addProperty(name, Base64.getEncoder().encodeToString((byte[]) part[2]));
                    paths.add(name);
                }
            }
            if (paths.isEmpty()) {
                throw new BackendServer.Fail(500, "no file uploaded");
            }
            return paths;
        });
        s.raw("oss/{name}", call -> {
            JsonElement file = st.getAsJsonObject("ossFiles").get("oss/" + call.param("name"));
            if (file == null) {
                throw new BackendServer.Fail(404, "no such file");
            }
            return Base64.getDecoder().decode(file.getAsString());
        });
    }
}
