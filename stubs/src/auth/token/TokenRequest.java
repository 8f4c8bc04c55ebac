// Stand-in for the Alibaba NLS SDK's token request (auth.token.TokenRequest), which is not served; written from
// the app's TokenFetcher. It stands in for the vendor's token service and reaches no server: apply() makes a
// local token string and sets its expiry (tokenTime, in seconds since 1970) one day ahead.
package auth.token;

import java.util.UUID;

public class TokenRequest {
    public final String accessKeyId;
    public final String accessKeySecret;
    public String token;
    public long tokenTime;

    public TokenRequest(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public void apply() {
        token = UUID.randomUUID().toString().replace("-", "");
        tokenTime = System.currentTimeMillis() / 1000L + 24L * 60L * 60L;
    }
}
