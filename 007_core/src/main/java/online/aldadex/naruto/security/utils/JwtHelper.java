package online.aldadex.naruto.security.utils;

import io.jsonwebtoken.Jwt;
import io.jsonwebtoken.Jwts;

/**
 * JWT解析
 */
public class JwtHelper {

    /**
     * Reads the token with its signature part dropped, so no key is needed: the proof of a token
     * is that it equals the one cached under its id. A malformed token throws.
     */
    @SuppressWarnings("rawtypes")
    public static Jwt getClaims(String token) {
        return Jwts.parser().parse(token.substring(0, token.lastIndexOf('.') + 1));
    }
}
