/*
 * Stand-in for the AWS Cognito user-pool server (a sign-in service), which is not rebuilt and
 * cannot be reached here. It is a plain AmazonCognitoIdentityProvider client for the served AWS
 * SDK's CognitoUserPool: it answers the calls the SDK makes for the app (sign-in, token refresh,
 * sign-up, forgotten password, confirmation and verification codes, password and attribute
 * changes, sign-out), and issues tokens with a dummy signature whose claims are the attributes the user signed
 * up with. The password of a user signed up here is checked as Cognito checks it (the SRP exchange); a wrong
 * one is refused with NotAuthorizedException "Incorrect username or password.". Users it did not sign up (the
 * app's own pool user) sign in with any password. passwordResets() lists the users for whom a reset code was asked.
 * Other calls are not supported.
 */
package standin.cognito;

import android.util.Base64;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.Hkdf;
import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;
import com.amazonaws.services.cognitoidentityprovider.model.AuthenticationResultType;
import com.amazonaws.services.cognitoidentityprovider.model.ChangePasswordRequest;
import com.amazonaws.services.cognitoidentityprovider.model.ChangePasswordResult;
import com.amazonaws.services.cognitoidentityprovider.model.CodeDeliveryDetailsType;
import com.amazonaws.services.cognitoidentityprovider.model.ForgotPasswordRequest;
import com.amazonaws.services.cognitoidentityprovider.model.ForgotPasswordResult;
import com.amazonaws.services.cognitoidentityprovider.model.GetUserAttributeVerificationCodeRequest;
import com.amazonaws.services.cognitoidentityprovider.model.GetUserAttributeVerificationCodeResult;
import com.amazonaws.services.cognitoidentityprovider.model.GlobalSignOutResult;
import com.amazonaws.services.cognitoidentityprovider.model.InitiateAuthRequest;
import com.amazonaws.services.cognitoidentityprovider.model.InitiateAuthResult;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.ResendConfirmationCodeResult;
import com.amazonaws.services.cognitoidentityprovider.model.RespondToAuthChallengeRequest;
import com.amazonaws.services.cognitoidentityprovider.model.RespondToAuthChallengeResult;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpRequest;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.UpdateUserAttributesResult;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CognitoServerStandIn {
  private static final Map<String, Map<String, String>> attributesByUser = new ConcurrentHashMap<>();
  private static final Map<String, String> passwordByUser = new ConcurrentHashMap<>();
  private static final List<String> passwordResets = new CopyOnWriteArrayList<>();
  /** The SRP exchange under way per pool and user: {A, b, B}. */
  private static final Map<String, BigInteger[]> exchangeByUser = new ConcurrentHashMap<>();
  /** Cognito's SRP group (RFC 5054, 3072 bits), generator 2 and multiplier k = H(N, g). */
  private static final BigInteger N = new BigInteger("FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74"
      + "020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
      + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB"
      + "9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3BE39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF695581718"
      + "3995497CEA956AE515D2261898FA051015728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7"
      + "ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6BF12FFA06D98A0864D87602733EC86A64521F2B18177B200CBBE117577A615D6C770988C0BAD946E2"
      + "08E24FA074E5AB3143DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16);
  private static final BigInteger G = BigInteger.valueOf(2);
  private static final BigInteger K = new BigInteger(1, sha256(N.toByteArray(), G.toByteArray()));
  private static final BigInteger SALT = BigInteger.ONE;

  private CognitoServerStandIn() {}

  /** A client to give CognitoUserPool {@code userPoolId} in place of the one that would reach AWS. */
  public static AmazonCognitoIdentityProvider client(String userPoolId) {
    String poolName = userPoolId.split("_", 2)[1];
    return (AmazonCognitoIdentityProvider) Proxy.newProxyInstance(
        AmazonCognitoIdentityProvider.class.getClassLoader(),
        new Class<?>[] {AmazonCognitoIdentityProvider.class},
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "initiateAuth":
              return initiateAuth((InitiateAuthRequest) args[0], poolName);
            case "respondToAuthChallenge":
              return respondToAuthChallenge((RespondToAuthChallengeRequest) args[0], poolName);
            case "signUp":
              return signUp((SignUpRequest) args[0]);
            case "forgotPassword":
              passwordResets.add(((ForgotPasswordRequest) args[0]).getUsername());
              return new ForgotPasswordResult()
                  .withCodeDeliveryDetails(emailDelivery(((ForgotPasswordRequest) args[0]).getUsername()));
            case "resendConfirmationCode":
              return new ResendConfirmationCodeResult().withCodeDeliveryDetails(emailDelivery(null));
            case "getUserAttributeVerificationCode":
              return new GetUserAttributeVerificationCodeResult().withCodeDeliveryDetails(
                  emailDelivery(null).withAttributeName(
                      ((GetUserAttributeVerificationCodeRequest) args[0]).getAttributeName()));
            case "changePassword":
              ChangePasswordRequest change = (ChangePasswordRequest) args[0];
              // The previous password is not checked in this stub, unlike Cognito, which refuses a
              // wrong one.
              passwordByUser.computeIfPresent(userOf(change.getAccessToken()), (user, old) -> change.getProposedPassword());
              return new ChangePasswordResult();
            // Attributes stay as signed up in this stub, so tokens keep the old values; Cognito
            // stores the update.
            case "updateUserAttributes":
              return new UpdateUserAttributesResult();
            // Tokens keep working after sign-out in this stub, unlike Cognito, which revokes
            // refresh tokens.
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

  /** The users for whom a password reset code was asked, in order. */
  public static List<String> passwordResets() {
    return passwordResets;
  }

  /** SRP sign-in asks for the password verifier; a refresh gives new tokens at once. */
  private static InitiateAuthResult initiateAuth(InitiateAuthRequest request, String poolName) {
    String username = request.getAuthParameters().get("USERNAME");
    if ("REFRESH_TOKEN_AUTH".equals(request.getAuthFlow()) || "REFRESH_TOKEN".equals(request.getAuthFlow())) {
      String refreshToken = request.getAuthParameters().get("REFRESH_TOKEN");
      // Any token carrying a cognito:username claim is taken as a refresh token here; Cognito
      // checks it.
      return new InitiateAuthResult().withAuthenticationResult(tokens(userOf(refreshToken)));
    }
    Map<String, String> parameters = new HashMap<>();
    parameters.put("USERNAME", username);
    parameters.put("USER_ID_FOR_SRP", username);
    String password = passwordByUser.get(username);
    if (password == null) {
      parameters.put("SRP_B", "2");
    } else {
      // B = k v + g^b, where v = g^x is the verifier of the user's password.
      BigInteger b = new BigInteger(1024, new SecureRandom()).mod(N);
      BigInteger srpB = K.multiply(G.modPow(x(poolName, username, password), N)).add(G.modPow(b, N)).mod(N);
      exchangeByUser.put(poolName + "/" + username,
          new BigInteger[] {new BigInteger(request.getAuthParameters().get("SRP_A"), 16), b, srpB});
      parameters.put("SRP_B", srpB.toString(16));
    }
    // Every user gets the same salt in this stub, unlike Cognito, which gives each user a random
    // one.
    parameters.put("SALT", SALT.toString(16));
    parameters.put("SECRET_BLOCK", Base64.encodeToString(username.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    return new InitiateAuthResult()
        .withChallengeName("PASSWORD_VERIFIER")
        .withChallengeParameters(parameters);
  }

  private static RespondToAuthChallengeResult respondToAuthChallenge(RespondToAuthChallengeRequest request, String poolName) {
    Map<String, String> responses = request.getChallengeResponses();
    String username = responses.get("USERNAME");
    BigInteger[] exchange = exchangeByUser.remove(poolName + "/" + username);
    if (exchange != null && !expectedSignature(poolName, username, exchange, responses).equals(responses.get("PASSWORD_CLAIM_SIGNATURE"))) {
      throw new NotAuthorizedException("Incorrect username or password.");
    }
    return new RespondToAuthChallengeResult().withAuthenticationResult(tokens(username));
  }

  /** The client's proof for the user's password: S = (A v^u)^b, its key, and the key's HMAC of the claim. */
  private static String expectedSignature(String poolName, String username, BigInteger[] exchange, Map<String, String> responses) {
    try {
      BigInteger srpA = exchange[0];
      BigInteger u = new BigInteger(1, sha256(srpA.toByteArray(), exchange[2].toByteArray()));
      BigInteger v = G.modPow(x(poolName, username, passwordByUser.get(username)), N);
      BigInteger s = srpA.multiply(v.modPow(u, N)).modPow(exchange[1], N);
      Hkdf hkdf = Hkdf.getInstance("HmacSHA256");
      hkdf.init(s.toByteArray(), u.toByteArray());
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(hkdf.deriveKey("Caldera Derived Key", 16), "HmacSHA256"));
      mac.update(poolName.getBytes(StandardCharsets.UTF_8));
      mac.update(username.getBytes(StandardCharsets.UTF_8));
      mac.update(Base64.decode(responses.get("PASSWORD_CLAIM_SECRET_BLOCK"), Base64.DEFAULT));
      return Base64.encodeToString(mac.doFinal(responses.get("TIMESTAMP").getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** x = H(salt, H(pool name, user, ":", password)). */
  private static BigInteger x(String poolName, String username, String password) {
    byte[] identity = sha256((poolName + username + ":" + password).getBytes(StandardCharsets.UTF_8));
    return new BigInteger(1, sha256(SALT.toByteArray(), identity));
  }

  private static byte[] sha256(byte[]... parts) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      for (byte[] part : parts) digest.update(part);
      return digest.digest();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static SignUpResult signUp(SignUpRequest request) {
    Map<String, String> attributes = new HashMap<>();
    if (request.getUserAttributes() != null) {
      for (AttributeType attribute : request.getUserAttributes()) {
        attributes.put(attribute.getName(), attribute.getValue());
      }
    }
    // Signing up a taken name replaces that user here, unlike Cognito, which refuses it with
    // UsernameExistsException.
    attributesByUser.put(request.getUsername(), attributes);
    passwordByUser.put(request.getUsername(), request.getPassword());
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
    // The token is unsigned (alg none) in this stub; Cognito's tokens carry an RS256 signature.
    return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + "." + encode("stand-in");
  }

  private static String encode(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }
}
