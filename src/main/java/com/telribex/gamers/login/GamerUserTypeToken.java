package com.telribex.gamers.login;

import com.telribex.gamers.model.GamerUser;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 反序列化用的 TypeToken
 */
final class GamerUserTypeToken extends TypeToken<GamerUser> {}
