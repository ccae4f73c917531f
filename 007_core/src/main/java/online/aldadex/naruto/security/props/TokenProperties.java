package online.aldadex.naruto.security.props;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Token的请求头与缓存设置
 */
@Data
@ConfigurationProperties(prefix = TokenProperties.TOKEN_PREFIX)
public class TokenProperties {

    protected static final String TOKEN_PREFIX = "system.security.token";

    private Header header = new Header();

    private Cache cache = new Cache();

    @Data
    public static class Header {

        /**
         * The request header that holds the token.
         */
        private String key = "token";
    }

    @Data
    public static class Cache {

        /**
         * The token is cached under prefix + its JWT id.
         */
        private String prefix = "token:";

        /**
         * Seconds, as the cache's ttl.
         */
        private long expireTime = 1800;
    }
}
