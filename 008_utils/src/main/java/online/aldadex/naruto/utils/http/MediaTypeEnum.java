/*
 * Lists four media type names, and contains reports whether a string is one of those type strings.
 */
package online.aldadex.naruto.utils.http;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum MediaTypeEnum {
	
	TEXT("text"),
	JSON("json"),
	HTML("html"),
	WEB_VIEW_HTML("webviewhtml");
	
	
	/**
	 * Keyed by each constant's type string, so "json" matches but "JSON" does not.
	 */
	private static Map<String, MediaTypeEnum> MEDIA_TYPE_MAP = Arrays.stream(values()).collect(Collectors.toMap(MediaTypeEnum::getType, m->m));
	
	
	public static boolean contains(String mediaType) {
		
		return MEDIA_TYPE_MAP.containsKey(mediaType);
	}
	
	private String type;
	
	public String getType() {
		
		return type;
	}
	
	private MediaTypeEnum(String type) {
		this.type = type; 
	}
}
