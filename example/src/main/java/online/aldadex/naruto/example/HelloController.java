/*
 * Two endpoints share the token settings. /login skips the token check, builds an unsigned JWT
 * whose id is the given name, and caches it under the configured prefix plus the name for the
 * configured expiry. /hello reads the token from the configured header and recovers the name from
 * its id. It returns that name with the success message resolved in the request's locale.
 */
package online.aldadex.naruto.example;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import online.aldadex.naruto.annotation.controller.Api;
import online.aldadex.naruto.annotation.token.WebSecurity;
import online.aldadex.naruto.cache.CacheSupport;
import online.aldadex.naruto.security.props.TokenProperties;
import online.aldadex.naruto.security.utils.JwtHelper;
import online.aldadex.naruto.utils.ResultFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api
@RestController
public class HelloController {

    @Autowired
    private TokenProperties props;

    @Autowired
    private MessageSource messageSource;

    /**
     * The token is a JWT whose id is the name. It is not signed: the token check's proof is that it
     * equals the one cached here, and a new login replaces it.
     */
    @WebSecurity(required = false)
    @PostMapping("/login")
    public String login(@RequestParam String name) {
        // The issued-at claim stamps each login's token with its time, and the cache put below
        // overwrites any earlier one for the name.
        String token = Jwts.builder().setId(name).setIssuedAt(new Date()).compact();
        CacheSupport.cache(props.getCache().getPrefix() + name, token, props.getCache().getExpireTime());
        return token;
    }

    @GetMapping("/hello")
    public Hello hello(HttpServletRequest request, Locale locale) {
        // The header name comes from the same properties that give the cache prefix, so login and
        // lookup agree.
        String token = request.getHeader(props.getHeader().getKey());
        String name = ((Claims) JwtHelper.getClaims(token).getBody()).getId();
        // The message is looked up by the success key with no arguments; a missing key for the
        // locale fails the call.
        return new Hello(name, messageSource.getMessage(ResultFactory.ResultEnum.SUCCESS.getKey(), null, locale));
    }

    public record Hello(String name, String message) {
    }
}
