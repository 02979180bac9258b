/*
 * Stand-in for the AWS Cognito user-pool server (a sign-in service), which is not rebuilt and
 * cannot be reached here. It is a plain AmazonCognitoIdentityProvider client for the served AWS
 * SDK's CognitoUserPool: it answers the calls the SDK makes for the app (sign-in, token refresh,
 * sign-up, forgotten password, confirmation and verification codes, password and attribute
 * changes, sign-out) without checking passwords, and issues tokens with a dummy signature whose claims are the
 * attributes the user signed up with. Other calls are not supported.
 */
package standin.cognito;

import android.util.Base64;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProvider;
import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;
import com.amazonaws.services.cognitoidentityprovider.model.AuthenticationResultType;
import com.amazonaws.services.cognitoidentityprovider.model.ChangePasswordResult;
import com.amazonaws.services.cognitoidentityprovider.model.CodeDeliveryDetailsType;
import com.amazonaws.services.cognitoidentityprovider.model.ForgotPasswordRequest;
import com.amazonaws.services.cognitoidentityprovider.model.ForgotPasswordResult;
import com.amazonaws.services.cognitoidentityprovider.model.GetUserAttributeVerificationCodeRequest;
import com.amazonaws.services.cognitoidentityprovider.model.GetUserAttributeVerificationCodeResult;
import com.amazonaws.services.cognitoidentityprovider.model.GlobalSignOutResult;
import com.amazonaws.services.cognitoidentityprovider.model.InitiateAuthRequest;
import com.amazonaws.services.cognitoidentityprovider.model.InitiateAuthResult;
import com.amazonaws.services.cognitoidentityprovider.model.ResendConfirmationCodeResult;
import com.amazonaws.services.cognitoidentityprovider.model.RespondToAuthChallengeRequest;
import com.amazonaws.services.cognitoidentityprovider.model.RespondToAuthChallengeResult;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpRequest;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.UpdateUserAttributesResult;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CognitoServerStandIn {
  private static final Map<String, Map<String, String>> attributesByUser = new ConcurrentHashMap<>();

  private CognitoServerStandIn() {}

  /** A client to give CognitoUserPool in place of the one that would reach AWS. */
  public static AmazonCognitoIdentityProvider client() {
    return (AmazonCognitoIdentityProvider) Proxy.newProxyInstance(
        AmazonCognitoIdentityProvider.class.getClassLoader(),
        new Class<?>[] {AmazonCognitoIdentityProvider.class},
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "initiateAuth":
              return initiateAuth((InitiateAuthRequest) args[0]);
            case "respondToAuthChallenge":
              return respondToAuthChallenge((RespondToAuthChallengeRequest) args[0]);
            case "signUp":
              return signUp((SignUpRequest) args[0]);
            case "forgotPassword":
              return new ForgotPasswordResult()
                  .withCodeDeliveryDetails(emailDelivery(((ForgotPasswordRequest) args[0]).getUsername()));
            case "resendConfirmationCode":
              return new ResendConfirmationCodeResult().withCodeDeliveryDetails(emailDelivery(null));
            case "getUserAttributeVerificationCode":
              return new GetUserAttributeVerificationCodeResult().withCodeDeliveryDetails(
                  emailDelivery(null).withAttributeName(
                      ((GetUserAttributeVerificationCodeRequest) args[0]).getAttributeName()));
            case "changePassword":
              return new ChangePasswordResult();
            case "updateUserAttributes":
              return new UpdateUserAttributesResult();
            case "globalSignOut":
              return new GlobalSignOutResult();
            case "setEndpoint":
            case "setRegion":
            case "shutdown":
              return null;
            case "toString":
              return "CognitoServerStandIn";
            case "hashCode":
              return System.identityHashCode(proxy);
            case "equals":
              return proxy == args[0];
            default:
              throw new UnsupportedOperationException("Cognito stand-in: " + method.getName());
          }
        });
  }

  /** SRP sign-in asks for the password verifier; a refresh gives new tokens at once. */
  private static InitiateAuthResult initiateAuth(InitiateAuthRequest request) {
    String username = request.getAuthParameters().get("USERNAME");
    if ("REFRESH_TOKEN_AUTH".equals(request.getAuthFlow()) || "REFRESH_TOKEN".equals(request.getAuthFlow())) {
      String refreshToken = request.getAuthParameters().get("REFRESH_TOKEN");
      return new InitiateAuthResult().withAuthenticationResult(tokens(userOf(refreshToken)));
    }
    Map<String, String> parameters = new HashMap<>();
    parameters.put("USERNAME", username);
    parameters.put("USER_ID_FOR_SRP", username);
    parameters.put("SRP_B", "2");
    parameters.put("SALT", "1");
    parameters.put("SECRET_BLOCK", Base64.encodeToString(username.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    return new InitiateAuthResult()
        .withChallengeName("PASSWORD_VERIFIER")
        .withChallengeParameters(parameters);
  }

  private static RespondToAuthChallengeResult respondToAuthChallenge(RespondToAuthChallengeRequest request) {
    return new RespondToAuthChallengeResult()
        .withAuthenticationResult(tokens(request.getChallengeResponses().get("USERNAME")));
  }

  private static SignUpResult signUp(SignUpRequest request) {
    Map<String, String> attributes = new HashMap<>();
    if (request.getUserAttributes() != null) {
      for (AttributeType attribute : request.getUserAttributes()) {
        attributes.put(attribute.getName(), attribute.getValue());
      }
    }
    attributesByUser.put(request.getUsername(), attributes);
    return new SignUpResult()
        .withUserConfirmed(false)
        .withUserSub(UUID.randomUUID().toString())
        .withCodeDeliveryDetails(emailDelivery(request.getUsername()));
  }

  private static CodeDeliveryDetailsType emailDelivery(String username) {
    String email = username == null ? null : attributesOf(username).get("email");
    return new CodeDeliveryDetailsType()
        .withDeliveryMedium("EMAIL")
        .withAttributeName("email")
        .withDestination(email == null ? "***" : email);
  }

  /** The attributes that {@code username} signed up with, as the app sent them (for tests); empty if none. */
  public static Map<String, String> signedUp(String username) {
    return new HashMap<>(attributesOf(username));
  }

  private static Map<String, String> attributesOf(String username) {
    Map<String, String> attributes = attributesByUser.get(username);
    return attributes == null ? new HashMap<>() : attributes;
  }

  private static AuthenticationResultType tokens(String username) {
    return new AuthenticationResultType()
        .withIdToken(jwt(username, "id"))
        .withAccessToken(jwt(username, "access"))
        .withRefreshToken(jwt(username, "refresh"))
        .withTokenType("Bearer")
        .withExpiresIn(3600);
  }

  private static String userOf(String token) {
    String payload = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
    int start = payload.indexOf("\"cognito:username\":\"") + "\"cognito:username\":\"".length();
    return payload.substring(start, payload.indexOf('"', start));
  }

  /** A JWT with a dummy signature; the claims are the user's name, the token's use, its times and attributes. */
  private static String jwt(String username, String use) {
    long now = System.currentTimeMillis() / 1000;
    StringBuilder claims = new StringBuilder("{\"sub\":\"").append(username)
        .append("\",\"cognito:username\":\"").append(username)
        .append("\",\"token_use\":\"").append(use)
        .append("\",\"iat\":").append(now)
        .append(",\"exp\":").append(now + 3600);
    for (Map.Entry<String, String> attribute : attributesOf(username).entrySet()) {
      claims.append(",\"").append(attribute.getKey()).append("\":\"")
          .append(attribute.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
    }
    claims.append('}');
    return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + "." + encode("stand-in");
  }

  private static String encode(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }
}
