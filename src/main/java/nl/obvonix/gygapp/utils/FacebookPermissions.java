package nl.obvonix.gygapp.utils;

import java.util.Arrays;
import java.util.List;

/**
 * The Facebook read permissions the app asks for: the basic login, and the login that adds likes.
 */
public class FacebookPermissions {
    public static final List<String> readPermissions = Arrays.asList("public_profile", "email");
    public static final List<String> extendedPermissions = Arrays.asList("public_profile", "email", "user_likes");
}
