/*
 * Builds a fixed sample user profile from JSON text kept in the source, so code that needs a
 * UserResponse can get one without any network or storage access. The JSON sits in a private
 * compile-time constant inside the companion object, and the one public function hands it to Gson,
 * which creates the object by reflection. Nothing is cached or shared: each call parses the text
 * again, so there is no call order to respect and no state one caller can change for another. The
 * payload carries profile fields, a list of badge objects, lists of product ids, boolean feature
 * flags and nested user attributes.
 */
package com.evderia.thinkdirtyapp.defaultUser

import com.google.gson.Gson
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse

/**
 * The class has no constructor parameters and no instance members, so an instance holds nothing
 * and creating one gains nothing. All use goes through the companion object by class name, as in
 * DefaultUser.getDefaultUser(), and that call works the same from any thread because it reads only
 * a constant.
 */
class DefaultUser {

    /**
     * Members here are reached through the class name. The constant is const, so its text is
     * inlined where it is read, and the companion keeps no runtime fields that calls could share
     * or change.
     */
    companion object {

        /**
         * This is a Kotlin raw string, so quotes and backslashes are taken literally and need no
         * escaping. Dollar signs still start string templates, though: the badge name containing
         * $# stays literal only because # cannot begin an identifier. Adding text such as $name or
         * ${...} would be substituted or would fail to compile, since a const val must be a
         * compile-time constant. The whitespace before the opening brace is harmless because JSON
         * allows whitespace between tokens. Keys must match UserResponse's serialized names,
         * because Gson skips an unknown or misspelled key without reporting it.
         */
        private const val userResponseJson = """    {
        "id": -1,
        "username": "Sample_User",
        "email": "test-user@mail.example",
        "first_name": "Sample",
        "last_name": "User",
        "phone": "",
        "pic": "image_user_e7d5609d-11bd-489b-9d60-60fd6608ad12.jpg",
        "bio": "Think Dirty. Shop Clean.",
        "sex": "Male",
        "submissions_count": 1,
        "scans_count": 10,
        "product_views_count": 387,
        "authentication_token": "AUTH_TOKEN_PLACEHOLDER",
        "date_of_birth": "2002-05-03",
        "location": "",
        "email_verified": true,
        "list_count": 18,
        "badges": [
            {
                "id": 3,
                "name": "Remember Your First",
                "category_id": null,
                "threshold": 1,
                "image": {
                    "url": "https://assets-dev.example/badges/badge/image/3/TD_badges-51.png",
                    "thumb": {
                        "url": "https://assets-dev.example/badges/badge/image/3/thumb_TD_badges-51.png"
                    }
                },
                "created_at": "2013-05-22T15:41:23-04:00",
                "updated_at": "2021-07-22T14:26:55-04:00",
                "description": "It’s true what they say: you always remember your first. We think this milestone warrants a little celebration. Yipee! The best part is, the more you scan the more badges you earn! And, more importantly, the cleaner your life will be. Think Dirty is really happy to have you onboard for this movement for clean cosmetics, and we think your health will be happy for it as well!",
                "position": 7
            },
            {
                "id": 4,
                "name": "Know Your $#!+",
                "category_id": null,
                "threshold": 2,
                "image": {
                    "url": "https://assets-dev.example/badges/badge/image/4/TD_badges-52_knowyour_2items.png",
                    "thumb": {
                        "url": "https://assets-dev.example/badges/badge/image/4/thumb_TD_badges-52_knowyour_2items.png"
                    }
                },
                "created_at": "2013-06-02T00:05:32-04:00",
                "updated_at": "2021-07-22T14:13:55-04:00",
                "description": "Well, well well. Looks like someone's got a keen interest in all that is icky. Good! Whatever you call it – crud, junk, filth, or super-icky-gross-stuff-that-I-can’t-pronounce – you clearly want it out of your life. And the first step is knowing just what it is. You’re on the right track! Just keep up the scanning, champ!",
                "position": 8
            },
            {
                "id": 5,
                "name": "Conscientious Cutie",
                "category_id": null,
                "threshold": 5,
                "image": {
                    "url": "https://assets-dev.example/badges/badge/image/5/TD_badges-53_conscientious_5items.png",
                    "thumb": {
                        "url": "https://assets-dev.example/badges/badge/image/5/thumb_TD_badges-53_conscientious_5items.png"
                    }
                },
                "created_at": "2013-06-02T00:06:07-04:00",
                "updated_at": "2021-07-22T14:14:24-04:00",
                "description": "Here’s a lady that knows what she’s doing—a real beauty with a brain (we’re talking about you, of course)! We’re happy for ya, Miss Smarty-Pants, because you’re on the path to some mighty-fine clean livin’. (Oh, and if you’re a dude, don't worry: we still think you’re smart and pretty.)",
                "position": 9
            },
            {
                "id": 16,
                "name": "Sunny Disposition",
                "category_id": 4,
                "threshold": 2,
                "image": {
                    "url": "https://assets-dev.example/badges/badge/image/16/TD_badges_-41_Sunny_Disposition.png",
                    "thumb": {
                        "url": "https://assets-dev.example/badges/badge/image/16/thumb_TD_badges_-41_Sunny_Disposition.png"
                    }
                },
                "created_at": "2013-06-02T00:20:28-04:00",
                "updated_at": "2013-06-13T22:00:46-04:00",
                "description": "It can get a little Catch-22, can't it? You gotta slather on the sunscreen to be safe from the sun, but then you've gotta worry about all the chemicals in the sunscreen. But keep on the bright side! You're about to break the cycle, and from there it's all sunny with a chance of empowerment.",
                "position": 40
            },
            {
                "id": 26,
                "name": "Sunny Deposition 2x",
                "category_id": 4,
                "threshold": 4,
                "image": {
                    "url": "https://assets-dev.example/badges/badge/image/26/TD_badges_-42_Sunny_Disposition2x.png",
                    "thumb": {
                        "url": "https://assets-dev.example/badges/badge/image/26/thumb_TD_badges_-42_Sunny_Disposition2x.png"
                    }
                },
                "created_at": "2013-06-06T12:26:03-04:00",
                "updated_at": "2013-06-13T21:55:06-04:00",
                "description": "It can get a little Catch-22, can't it? You gotta slather on the sunscreen to be safe from the sun, but then you've gotta worry about all the chemicals in the sunscreen. But keep on the bright side! You're about to break the cycle, and from there it's all sunny with a chance of empowerment.",
                "position": 41
            },
            {
                "id": 29,
                "name": "Sun Deposition 3x",
                "category_id": 4,
                "threshold": 6,
                "image": {
                    "url": "https://assets-dev.example/badges/badge/image/29/TD_badges_-43_Sunny_Disposition3x.png",
                    "thumb": {
                        "url": "https://assets-dev.example/badges/badge/image/29/thumb_TD_badges_-43_Sunny_Disposition3x.png"
                    }
                },
                "created_at": "2013-06-06T12:32:00-04:00",
                "updated_at": "2013-06-13T21:57:04-04:00",
                "description": "It can get a little Catch-22, can't it? You gotta slather on the sunscreen to be safe from the sun, but then you've gotta worry about all the chemicals in the sunscreen. But keep on the bright side! You're about to break the cycle, and from there it's all sunny with a chance of empowerment.",
                "position": 42
            },
            {
                "id": 28,
                "name": "Sun Deposition 4x",
                "category_id": 4,
                "threshold": 8,
                "image": {
                    "url": "https://assets-dev.example/badges/badge/image/28/TD_badges_-44_Sunny_Disposition4x.png",
                    "thumb": {
                        "url": "https://assets-dev.example/badges/badge/image/28/thumb_TD_badges_-44_Sunny_Disposition4x.png"
                    }
                },
                "created_at": "2013-06-06T12:29:40-04:00",
                "updated_at": "2013-06-13T21:56:49-04:00",
                "description": "It can get a little Catch-22, can't it? You gotta slather on the sunscreen to be safe from the sun, but then you've gotta worry about all the chemicals in the sunscreen. But keep on the bright side! You're about to break the cycle, and from there it's all sunny with a chance of empowerment.",
                "position": 43
            },
            {
                "id": 52,
                "name": "Your First Submission!",
                "category_id": null,
                "threshold": 1,
                "image": {
                    "url": "https://assets-dev.example/badges/badge/image/52/TD_badges-51_greentogreen_1item.png",
                    "thumb": {
                        "url": "https://assets-dev.example/badges/badge/image/52/thumb_TD_badges-51_greentogreen_1item.png"
                    }
                },
                "created_at": "2014-03-18T10:51:20-04:00",
                "updated_at": "2021-07-22T14:25:17-04:00",
                "description": "It’s true what they say: you always remember your first. We think this milestone warrants a little celebration. Yipee! The best part is, the more you scan the more badges you earn! And, more importantly, the cleaner your life will be. Think Dirty is really happy to have you onboard for this movement for clean cosmetics, and we think your health will be happy for it as well!",
                "position": 50
            }
        ],
        "pic_url": "https://assets-dev.example/user_pics/image_user_e7d5609d-11bd-489b-9d60-60fd6608ad12.jpg?X-Amz-Expires=3600&X-Amz-Date=20210729T143153Z&X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=ACCESS_KEY_ID_PLACEHOLDER/20210729/us-east-1/s3/aws4_request&X-Amz-SignedHeaders=host&X-Amz-Signature=SIGNATURE_PLACEHOLDER",
        "like_count": 88,
        "token": "AUTH_TOKEN_PLACEHOLDER",
        "user_subscriptions": [],
        "reviews_count": 28,
        "useful_review_feedbacks_count": 6,
        "mailchimp_lists": [
            {
                "id": 1,
                "name": "Think Dirty - staging test",
                "subscribed": true
            },
            {
                "id": 2,
                "name": "Think Dirty - discount test",
                "subscribed": true
            }
        ],
        "liked_products_ids": [
            10122,
            10127,
            10128,
            10133,
            15748,
            13075,
            4169,
            9935,
            10040,
            4220,
            10054,
            9998,
            10006,
            10123,
            10072,
            10096,
            10004,
            10063,
            32295,
            10046,
            10132,
            10066,
            10119,
            10007,
            4108,
            4090,
            4110,
            4124,
            4129,
            4133,
            4158,
            4164,
            4165,
            4166,
            4215,
            4239,
            4255,
            4199,
            4200,
            4206,
            4207,
            4212,
            4221,
            4222,
            4223,
            4224,
            4226,
            4230,
            4232,
            9916,
            9917,
            9918,
            9919,
            9920,
            9922,
            9954,
            9955,
            9973,
            9975,
            9977,
            9978,
            9989,
            9990,
            9995,
            10010,
            10011,
            10051,
            10052,
            10053,
            10056,
            10057,
            10061,
            10062,
            10064,
            10065,
            10079,
            10080,
            10099,
            10085,
            10097,
            10126,
            13076,
            13094,
            20092,
            10028,
            9921,
            4227,
            10083
        ],
        "reviewed_products_ids": [
            22435,
            13105,
            22422,
            22292,
            29964,
            31744,
            22287,
            27779,
            32294,
            31682,
            31697,
            24063,
            31679,
            28401,
            23585,
            32275,
            31671,
            22432,
            22482,
            32277,
            32270,
            31738,
            31741,
            31733,
            31737,
            31740,
            32278,
            31688
        ],
        "listed_product_ids": [
            1,
            104,
            4205,
            9081,
            10083,
            16215,
            24885,
            25859,
            31792
        ],
        "can_unlock_locked_categories": false,
        "can_unlock_locked_home_screen_sections": false,
        "can_search_by_ingredients": false,
        "can_add_product_expiry": false,
        "unread_notifications_count": 0,
        "user_attributes": {
            "hair_colors": [
                {
                    "id": 6,
                    "name": "Black",
                    "hex_code": "#000000",
                    "dye_color": false
                }
            ],
            "hair_types": [],
            "hair_concerns": [],
            "eye_colors": [
                {
                    "id": 2,
                    "name": "Brown",
                    "hex_code": "#642800"
                }
            ],
            "skin_types": [
                {
                    "id": 4,
                    "name": "Combination",
                    "logo_url": "https://assets-dev.example/uploads/skin_type/logo/4/combination.png"
                }
            ],
            "skin_tones": [],
            "skin_concerns": [],
            "lifestyles": []
        }
}"""

        /**
         * Returns a newly parsed UserResponse on every call. A caller may therefore change the
         * result without affecting later calls, at the cost of parsing the whole text each time.
         * The return type is non-null, but Gson fills fields by reflection and does not check
         * Kotlin nullability. Suppose a property is declared non-null in UserResponse and its key
         * is missing or null here, such as the null category_id in several badges. That property
         * would then hold null, and the problem could surface later as a NullPointerException far
         * from this call.
         */
        fun getDefaultUser(): UserResponse {
            // Gson matches JSON keys to UserResponse's declared fields by name or by any
            // serialized-name annotation. It builds nested objects and arrays, such as badges and
            // user_attributes, the same way from the field types. A new Gson instance is made per
            // call, so its adapter cache is not reused between calls. If the text is not valid
            // JSON, or a value cannot be converted to its field's type, Gson throws a
            // JsonSyntaxException and nothing is returned. Because the text is a constant, such an
            // error would recur on every call rather than only sometimes.
            return Gson().fromJson(userResponseJson, UserResponse::class.java)
        }

    }
}
