package com.fenbelix.edf.util2

import com.google.gson.Gson
import com.fenbelix.edf.data.remote.access.Base64Codec
import com.fenbelix.edf.data.remote.model.response.JWTBody
import com.fenbelix.edf.data.remote.model.response.user.EdfUserResponseCustomerID
import javax.inject.Inject

/**
 * Reads claims from a JWT payload without checking its signature.
 */
class JwtDecoder @Inject constructor(private val gson: Gson, private val base64Codec: Base64Codec) {

    private fun decodeBase64(encoded: String): String {
        // The codec decides which Base64 alphabet is accepted; JWT segments use the URL-safe form
        // without padding.
        return base64Codec.decode(encoded.toByteArray()).toString(Charsets.UTF_8)
    }

    private fun parseJwtBody(jwt: String): JWTBody {
        // A JWT is header.payload.signature, so index 1 is the payload. Input with no dot throws
        // an index error.
        val parts = jwt.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return gson.fromJson(decodeBase64(parts[1]), JWTBody::class.java)
    }

    /**
     * Parses out the Bpid from the jwt token
     *
     * Method extracts the body of the jwt token then decodes this string to gain access to the
     * Bpid. This method does not verify the actual validity of the jwt token, A.K.A it can be
     * faked!
     *
     * @param jwt the JWT token
     * @return Bpid
     */
    fun extractBpid(jwt: String) = parseJwtBody(jwt).run {
        // The customerId claim holds a JSON string of its own, so it is parsed a second time to
        // reach BPID.
        gson.fromJson(customerId, EdfUserResponseCustomerID::class.java).BPID
    }

    /**
     * Parses out the email address from the JWT token.
     *
     * Method extracts the body of the jwt token then decodes this string to gain access to the
     * email address. This method does not verify the actual validity of the jwt token,
     * A.K.A it can be faked!
     *
     * @param jwt the JWT token
     * @return String
     */
    fun extractEmail(jwt: String) = parseJwtBody(jwt).email

    /**
     * Parses out the email verified boolean from the JWT token.
     *
     * Method extracts the body of the jwt token then decodes this string to gain access to a
     * flag which says whether there is a verified email address or not.
     *
     * This method does not verify the actual validity of the jwt token,
     * A.K.A it can be faked!
     *
     * @param jwt the JWT token
     * @return Boolean
     */
    fun isEmailVerified(jwt: String) = parseJwtBody(jwt).email_verified
}
